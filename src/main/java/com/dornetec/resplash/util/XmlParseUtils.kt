/*
 * Pulls the text of one XML element out of a string, and holds three fixed JSON texts that plain
 * getter functions hand out unchanged. xmlParse builds a pull parser over the given string and
 * steps through its events until the first start tag named "key", at any depth and in document
 * order. It then returns that element's text, or "" when no such tag exists. The JSON texts are
 * private top-level values, built once when the file's class is first initialized, so each getter
 * returns the same string on every call without parsing it. After that nothing in the file changes
 * state, and no call order is needed between these functions.
 */
package com.dornetec.resplash.util

import android.util.Xml
import java.io.IOException
import java.io.StringReader
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException

/**
 * xml pull 解析
 */
@Throws(IOException::class, XmlPullParserException::class)
fun xmlParse(data: String):String{
    // A new parser is created on each call, so calls share no parser state; before any next() its
    // event is START_DOCUMENT, so the loop's test can never match first time and at least one
    // next() always runs.
    val parser = Xml.newPullParser()
    // The whole input is read from memory through a StringReader, so there is no stream to close
    // here; malformed markup met before a "key" tag makes next() throw XmlPullParserException,
    // which @Throws exposes to Java callers as a checked exception alongside IOException.
    parser.setInput(StringReader(data))
    // The parser moves on, one event at a time, to the first START_TAG named "key", or to the end
    // of the document when there is none.
    while (parser.eventType != XmlPullParser.END_DOCUMENT &&
        !(parser.eventType == XmlPullParser.START_TAG && "key" == parser.name)) parser.next()
    // Event and name are read once, after the loop, when the parser sits either on the matching
    // START_TAG or on END_DOCUMENT; at END_DOCUMENT the parser reports no name (null), and the ==
    // comparison below handles that without throwing.
    val eventType = parser.eventType
    // The name match is exact and case-sensitive, so for "<root><Key>a</Key></root>" the loop runs
    // to END_DOCUMENT and "" comes back; only the first match counts, so
    // "<a><key>1</key><key>2</key></a>" yields "1" and the rest of the input is never read.
    val tagName = parser.name
    // The text is returned only when a START_TAG named "key" was found. Otherwise the result is an
    // empty string, so callers cannot tell an empty key element from input that has no such
    // element.
    return if(eventType == XmlPullParser.START_TAG && "key" == tagName){
        // nextText() reads the element's text and leaves the parser on its END_TAG:
        // "<key>abc</key>" gives "abc", "<key></key>" and "<key/>" give "", and a child element
        // inside, as in "<key><b>x</b></key>", makes it throw XmlPullParserException instead of
        // returning.
        parser.nextText()
    }else{
        ""
    }
}

/**
 * Holds one object whose "discoverSearches" array has eight entries with ids ending 1 to 8; slugs
 * cycle spring, summer, autumn, winter twice, so only "id" tells entries apart. Each entry nests a
 * cover_photo with a urls object; the cover_photo id and every url except "thumb" are identical in
 * all eight, and "thumb" repeats for entries sharing a slug. trimIndent drops the blank first and
 * last lines and the common leading indentation, so the text begins with "{"; the whitespace left
 * inside does not change what a JSON parser reads.
 */
private val json = """
    {
      "discoverSearches": [
            {
              "id": "LWgmgaoxdHw1",
              "slug": "spring",
              "title": "春天",
              "description": "春天是一个充满希望的季节",
              "cover_photo": {
                    "id": "LWgmgaoxdHw",
                    "updated_at": "2022-05-24",
                    "blur_hash": "",
                    "urls": {
                          "raw": "https://images.unsplash.com/photo-1652513042150-deb555db2b8e?crop=entropy&cs=tinysrgb&fm=jpg&ixid=MnwxMjA3fDB8MXxhbGx8fHx8fHx8fHwxNjUzMzQ4NDU4&ixlib=rb-1.2.1&q=80&raw_url=true",
                          "full": "https://images.unsplash.com/photo-1652513042150-deb555db2b8e?crop=entropy&cs=tinysrgb&fm=jpg&ixid=MnwxMjA3fDB8MXxhbGx8fHx8fHx8fHwxNjUzMzQ4NDU4&ixlib=rb-1.2.1&q=80",
                          "regular": "https://images.unsplash.com/photo-1652513042150-deb555db2b8e?crop=entropy&cs=tinysrgb&fit=max&fm=jpg&ixid=MnwxMjA3fDB8MXxhbGx8fHx8fHx8fHwxNjUzMzQ4NDU4&ixlib=rb-1.2.1&q=80&w=1080",
                          "small": "https://images.unsplash.com/photo-1652513042150-deb555db2b8e?crop=entropy&cs=tinysrgb&fit=max&fm=jpg&ixid=MnwxMjA3fDB8MXxhbGx8fHx8fHx8fHwxNjUzMzQ4NDU4&ixlib=rb-1.2.1&q=80&w=400",
                          "thumb": "https://images.unsplash.com/photo-1560258018-c7db7645254e?crop=entropy&cs=tinysrgb&fm=jpg&ixlib=rb-1.2.1&q=60&raw_url=true&ixid=MnwxMjA3fDB8MHxzZWFyY2h8OHx8c3ByaW5nfGVufDB8fDB8fA%3D%3D&auto=format&fit=crop&w=800",
                          "small_s3": "https://s3.us-west-2.amazonaws.com/images.unsplash.com/small/photo-1652513042150-deb555db2b8e"
                          }
                      }
                  },
            {
              "id": "LWgmgaoxdHw2",
              "slug": "summer",
              "title": "夏天",
              "description": "夏天是一个热情似火的季节",
              "cover_photo": {
                    "id": "LWgmgaoxdHw",
                    "updated_at": "2022-05-24",
                    "blur_hash": "",
                    "urls": {
                          "raw": "https://images.unsplash.com/photo-1652513042150-deb555db2b8e?crop=entropy&cs=tinysrgb&fm=jpg&ixid=MnwxMjA3fDB8MXxhbGx8fHx8fHx8fHwxNjUzMzQ4NDU4&ixlib=rb-1.2.1&q=80&raw_url=true",
                          "full": "https://images.unsplash.com/photo-1652513042150-deb555db2b8e?crop=entropy&cs=tinysrgb&fm=jpg&ixid=MnwxMjA3fDB8MXxhbGx8fHx8fHx8fHwxNjUzMzQ4NDU4&ixlib=rb-1.2.1&q=80",
                          "regular": "https://images.unsplash.com/photo-1652513042150-deb555db2b8e?crop=entropy&cs=tinysrgb&fit=max&fm=jpg&ixid=MnwxMjA3fDB8MXxhbGx8fHx8fHx8fHwxNjUzMzQ4NDU4&ixlib=rb-1.2.1&q=80&w=1080",
                          "small": "https://images.unsplash.com/photo-1652513042150-deb555db2b8e?crop=entropy&cs=tinysrgb&fit=max&fm=jpg&ixid=MnwxMjA3fDB8MXxhbGx8fHx8fHx8fHwxNjUzMzQ4NDU4&ixlib=rb-1.2.1&q=80&w=400",
                          "thumb": "https://images.unsplash.com/photo-1473496169904-658ba7c44d8a?crop=entropy&cs=tinysrgb&fm=jpg&ixlib=rb-1.2.1&q=60&raw_url=true&ixid=MnwxMjA3fDB8MHxzZWFyY2h8Mnx8c3VtbWVyfGVufDB8fDB8fA%3D%3D&auto=format&fit=crop&w=800",
                          "small_s3": "https://s3.us-west-2.amazonaws.com/images.unsplash.com/small/photo-1652513042150-deb555db2b8e"
                          }
                      }
                  },
            {
              "id": "LWgmgaoxdHw3",
              "slug": "autumn",
              "title": "秋天",
              "description": "秋天是一个收获的季节",
              "cover_photo": {
                    "id": "LWgmgaoxdHw",
                    "updated_at": "2022-05-24",
                    "blur_hash": "",
                    "urls": {
                          "raw": "https://images.unsplash.com/photo-1652513042150-deb555db2b8e?crop=entropy&cs=tinysrgb&fm=jpg&ixid=MnwxMjA3fDB8MXxhbGx8fHx8fHx8fHwxNjUzMzQ4NDU4&ixlib=rb-1.2.1&q=80&raw_url=true",
                          "full": "https://images.unsplash.com/photo-1652513042150-deb555db2b8e?crop=entropy&cs=tinysrgb&fm=jpg&ixid=MnwxMjA3fDB8MXxhbGx8fHx8fHx8fHwxNjUzMzQ4NDU4&ixlib=rb-1.2.1&q=80",
                          "regular": "https://images.unsplash.com/photo-1652513042150-deb555db2b8e?crop=entropy&cs=tinysrgb&fit=max&fm=jpg&ixid=MnwxMjA3fDB8MXxhbGx8fHx8fHx8fHwxNjUzMzQ4NDU4&ixlib=rb-1.2.1&q=80&w=1080",
                          "small": "https://images.unsplash.com/photo-1652513042150-deb555db2b8e?crop=entropy&cs=tinysrgb&fit=max&fm=jpg&ixid=MnwxMjA3fDB8MXxhbGx8fHx8fHx8fHwxNjUzMzQ4NDU4&ixlib=rb-1.2.1&q=80&w=400",
                          "thumb": "https://images.unsplash.com/photo-1506202687253-52e1b29d3527?crop=entropy&cs=tinysrgb&fm=jpg&ixlib=rb-1.2.1&q=60&raw_url=true&ixid=MnwxMjA3fDB8MHxzZWFyY2h8MTN8fGF1dHVtbnxlbnwwfHwwfHw%3D&auto=format&fit=crop&w=800",
                          "small_s3": "https://s3.us-west-2.amazonaws.com/images.unsplash.com/small/photo-1652513042150-deb555db2b8e"
                          }
                      }
                  },
            {
              "id": "LWgmgaoxdHw4",
              "slug": "winter",
              "title": "冬天",
              "description": "冬天是一个银白色的季节",
              "cover_photo": {
                    "id": "LWgmgaoxdHw",
                    "updated_at": "2022-05-24",
                    "blur_hash": "",
                    "urls": {
                          "raw": "https://images.unsplash.com/photo-1652513042150-deb555db2b8e?crop=entropy&cs=tinysrgb&fm=jpg&ixid=MnwxMjA3fDB8MXxhbGx8fHx8fHx8fHwxNjUzMzQ4NDU4&ixlib=rb-1.2.1&q=80&raw_url=true",
                          "full": "https://images.unsplash.com/photo-1652513042150-deb555db2b8e?crop=entropy&cs=tinysrgb&fm=jpg&ixid=MnwxMjA3fDB8MXxhbGx8fHx8fHx8fHwxNjUzMzQ4NDU4&ixlib=rb-1.2.1&q=80",
                          "regular": "https://images.unsplash.com/photo-1652513042150-deb555db2b8e?crop=entropy&cs=tinysrgb&fit=max&fm=jpg&ixid=MnwxMjA3fDB8MXxhbGx8fHx8fHx8fHwxNjUzMzQ4NDU4&ixlib=rb-1.2.1&q=80&w=1080",
                          "small": "https://images.unsplash.com/photo-1652513042150-deb555db2b8e?crop=entropy&cs=tinysrgb&fit=max&fm=jpg&ixid=MnwxMjA3fDB8MXxhbGx8fHx8fHx8fHwxNjUzMzQ4NDU4&ixlib=rb-1.2.1&q=80&w=400",
                          "thumb": "https://images.unsplash.com/photo-1545586860-95d2040c1680?crop=entropy&cs=tinysrgb&fm=jpg&ixlib=rb-1.2.1&q=60&raw_url=true&ixid=MnwxMjA3fDB8MHxzZWFyY2h8NjN8fHdpbnRlcnxlbnwwfHwwfHw%3D&auto=format&fit=crop&w=800",
                          "small_s3": "https://s3.us-west-2.amazonaws.com/images.unsplash.com/small/photo-1652513042150-deb555db2b8e"
                          }
                      }
                  },
            {
              "id": "LWgmgaoxdHw5",
              "slug": "spring",
              "title": "春天",
              "description": "春天是一个充满希望的季节",
              "cover_photo": {
                    "id": "LWgmgaoxdHw",
                    "updated_at": "2022-05-24",
                    "blur_hash": "",
                    "urls": {
                          "raw": "https://images.unsplash.com/photo-1652513042150-deb555db2b8e?crop=entropy&cs=tinysrgb&fm=jpg&ixid=MnwxMjA3fDB8MXxhbGx8fHx8fHx8fHwxNjUzMzQ4NDU4&ixlib=rb-1.2.1&q=80&raw_url=true",
                          "full": "https://images.unsplash.com/photo-1652513042150-deb555db2b8e?crop=entropy&cs=tinysrgb&fm=jpg&ixid=MnwxMjA3fDB8MXxhbGx8fHx8fHx8fHwxNjUzMzQ4NDU4&ixlib=rb-1.2.1&q=80",
                          "regular": "https://images.unsplash.com/photo-1652513042150-deb555db2b8e?crop=entropy&cs=tinysrgb&fit=max&fm=jpg&ixid=MnwxMjA3fDB8MXxhbGx8fHx8fHx8fHwxNjUzMzQ4NDU4&ixlib=rb-1.2.1&q=80&w=1080",
                          "small": "https://images.unsplash.com/photo-1652513042150-deb555db2b8e?crop=entropy&cs=tinysrgb&fit=max&fm=jpg&ixid=MnwxMjA3fDB8MXxhbGx8fHx8fHx8fHwxNjUzMzQ4NDU4&ixlib=rb-1.2.1&q=80&w=400",
                          "thumb": "https://images.unsplash.com/photo-1560258018-c7db7645254e?crop=entropy&cs=tinysrgb&fm=jpg&ixlib=rb-1.2.1&q=60&raw_url=true&ixid=MnwxMjA3fDB8MHxzZWFyY2h8OHx8c3ByaW5nfGVufDB8fDB8fA%3D%3D&auto=format&fit=crop&w=800",
                          "small_s3": "https://s3.us-west-2.amazonaws.com/images.unsplash.com/small/photo-1652513042150-deb555db2b8e"
                          }
                      }
                  },
            {
              "id": "LWgmgaoxdHw6",
              "slug": "summer",
              "title": "夏天",
              "description": "夏天是一个热情似火的季节",
              "cover_photo": {
                    "id": "LWgmgaoxdHw",
                    "updated_at": "2022-05-24",
                    "blur_hash": "",
                    "urls": {
                          "raw": "https://images.unsplash.com/photo-1652513042150-deb555db2b8e?crop=entropy&cs=tinysrgb&fm=jpg&ixid=MnwxMjA3fDB8MXxhbGx8fHx8fHx8fHwxNjUzMzQ4NDU4&ixlib=rb-1.2.1&q=80&raw_url=true",
                          "full": "https://images.unsplash.com/photo-1652513042150-deb555db2b8e?crop=entropy&cs=tinysrgb&fm=jpg&ixid=MnwxMjA3fDB8MXxhbGx8fHx8fHx8fHwxNjUzMzQ4NDU4&ixlib=rb-1.2.1&q=80",
                          "regular": "https://images.unsplash.com/photo-1652513042150-deb555db2b8e?crop=entropy&cs=tinysrgb&fit=max&fm=jpg&ixid=MnwxMjA3fDB8MXxhbGx8fHx8fHx8fHwxNjUzMzQ4NDU4&ixlib=rb-1.2.1&q=80&w=1080",
                          "small": "https://images.unsplash.com/photo-1652513042150-deb555db2b8e?crop=entropy&cs=tinysrgb&fit=max&fm=jpg&ixid=MnwxMjA3fDB8MXxhbGx8fHx8fHx8fHwxNjUzMzQ4NDU4&ixlib=rb-1.2.1&q=80&w=400",
                          "thumb": "https://images.unsplash.com/photo-1473496169904-658ba7c44d8a?crop=entropy&cs=tinysrgb&fm=jpg&ixlib=rb-1.2.1&q=60&raw_url=true&ixid=MnwxMjA3fDB8MHxzZWFyY2h8Mnx8c3VtbWVyfGVufDB8fDB8fA%3D%3D&auto=format&fit=crop&w=800",
                          "small_s3": "https://s3.us-west-2.amazonaws.com/images.unsplash.com/small/photo-1652513042150-deb555db2b8e"
                          }
                      }
                  },
            {
              "id": "LWgmgaoxdHw7",
              "slug": "autumn",
              "title": "秋天",
              "description": "秋天是一个收获的季节",
              "cover_photo": {
                    "id": "LWgmgaoxdHw",
                    "updated_at": "2022-05-24",
                    "blur_hash": "",
                    "urls": {
                          "raw": "https://images.unsplash.com/photo-1652513042150-deb555db2b8e?crop=entropy&cs=tinysrgb&fm=jpg&ixid=MnwxMjA3fDB8MXxhbGx8fHx8fHx8fHwxNjUzMzQ4NDU4&ixlib=rb-1.2.1&q=80&raw_url=true",
                          "full": "https://images.unsplash.com/photo-1652513042150-deb555db2b8e?crop=entropy&cs=tinysrgb&fm=jpg&ixid=MnwxMjA3fDB8MXxhbGx8fHx8fHx8fHwxNjUzMzQ4NDU4&ixlib=rb-1.2.1&q=80",
                          "regular": "https://images.unsplash.com/photo-1652513042150-deb555db2b8e?crop=entropy&cs=tinysrgb&fit=max&fm=jpg&ixid=MnwxMjA3fDB8MXxhbGx8fHx8fHx8fHwxNjUzMzQ4NDU4&ixlib=rb-1.2.1&q=80&w=1080",
                          "small": "https://images.unsplash.com/photo-1652513042150-deb555db2b8e?crop=entropy&cs=tinysrgb&fit=max&fm=jpg&ixid=MnwxMjA3fDB8MXxhbGx8fHx8fHx8fHwxNjUzMzQ4NDU4&ixlib=rb-1.2.1&q=80&w=400",
                          "thumb": "https://images.unsplash.com/photo-1506202687253-52e1b29d3527?crop=entropy&cs=tinysrgb&fm=jpg&ixlib=rb-1.2.1&q=60&raw_url=true&ixid=MnwxMjA3fDB8MHxzZWFyY2h8MTN8fGF1dHVtbnxlbnwwfHwwfHw%3D&auto=format&fit=crop&w=800",
                          "small_s3": "https://s3.us-west-2.amazonaws.com/images.unsplash.com/small/photo-1652513042150-deb555db2b8e"
                          }
                      }
                  },
            {
              "id": "LWgmgaoxdHw8",
              "slug": "winter",
              "title": "冬天",
              "description": "冬天是一个银白色的季节",
              "cover_photo": {
                    "id": "LWgmgaoxdHw",
                    "updated_at": "2022-05-24",
                    "blur_hash": "",
                    "urls": {
                          "raw": "https://images.unsplash.com/photo-1652513042150-deb555db2b8e?crop=entropy&cs=tinysrgb&fm=jpg&ixid=MnwxMjA3fDB8MXxhbGx8fHx8fHx8fHwxNjUzMzQ4NDU4&ixlib=rb-1.2.1&q=80&raw_url=true",
                          "full": "https://images.unsplash.com/photo-1652513042150-deb555db2b8e?crop=entropy&cs=tinysrgb&fm=jpg&ixid=MnwxMjA3fDB8MXxhbGx8fHx8fHx8fHwxNjUzMzQ4NDU4&ixlib=rb-1.2.1&q=80",
                          "regular": "https://images.unsplash.com/photo-1652513042150-deb555db2b8e?crop=entropy&cs=tinysrgb&fit=max&fm=jpg&ixid=MnwxMjA3fDB8MXxhbGx8fHx8fHx8fHwxNjUzMzQ4NDU4&ixlib=rb-1.2.1&q=80&w=1080",
                          "small": "https://images.unsplash.com/photo-1652513042150-deb555db2b8e?crop=entropy&cs=tinysrgb&fit=max&fm=jpg&ixid=MnwxMjA3fDB8MXxhbGx8fHx8fHx8fHwxNjUzMzQ4NDU4&ixlib=rb-1.2.1&q=80&w=400",
                          "thumb": "https://images.unsplash.com/photo-1545586860-95d2040c1680?crop=entropy&cs=tinysrgb&fm=jpg&ixlib=rb-1.2.1&q=60&raw_url=true&ixid=MnwxMjA3fDB8MHxzZWFyY2h8NjN8fHdpbnRlcnxlbnwwfHwwfHw%3D&auto=format&fit=crop&w=800",
                          "small_s3": "https://s3.us-west-2.amazonaws.com/images.unsplash.com/small/photo-1652513042150-deb555db2b8e"
                          }
                      }
                  }
          ]
        }
""".trimIndent()

/**
 * Unlike the discover data, the root here is a bare array, not an object, with three flat entries
 * whose "url" is a single string rather than a nested urls object, so a reader must expect a list
 * at the top. Its ids end in 1, 2 and 8, and the same ids also occur in the other two strings, so
 * an id names an entry only within one list: the id ending 1 is slug "search" here but "spring" in
 * the blog list.
 */
private val categoryJson = """
    [
        {
          "id": "LWgmgaoxdHw1",
          "slug": "search",
          "title": "热搜",
          "description": "春天是一个充满希望的季节",
          "url": "https://images.unsplash.com/photo-1560258018-c7db7645254e?crop=entropy&cs=tinysrgb&fm=jpg&ixlib=rb-1.2.1&q=60&raw_url=true&ixid=MnwxMjA3fDB8MHxzZWFyY2h8OHx8c3ByaW5nfGVufDB8fDB8fA%3D%3D&auto=format&fit=crop&w=800"
        },
        {
          "id": "LWgmgaoxdHw2",
          "slug": "wallpaper",
          "title": "电脑壁纸",
          "description": "夏天是一个热情似火的季节",
          "url": "https://images.unsplash.com/photo-1473496169904-658ba7c44d8a?crop=entropy&cs=tinysrgb&fm=jpg&ixlib=rb-1.2.1&q=60&raw_url=true&ixid=MnwxMjA3fDB8MHxzZWFyY2h8Mnx8c3VtbWVyfGVufDB8fDB8fA%3D%3D&auto=format&fit=crop&w=800"
        },
        {
          "id": "LWgmgaoxdHw8",
          "slug": "winter",
          "title": "冬天",
          "description": "冬天是一个银白色的季节",
          "url": "https://images.unsplash.com/photo-1545586860-95d2040c1680?crop=entropy&cs=tinysrgb&fm=jpg&ixlib=rb-1.2.1&q=60&raw_url=true&ixid=MnwxMjA3fDB8MHxzZWFyY2h8NjN8fHdpbnRlcnxlbnwwfHwwfHw%3D&auto=format&fit=crop&w=800"
        }
      ]
""".trimIndent()

/**
 * Another bare top-level array with the same five flat fields as the category list: eight entries,
 * ids ending 1 to 8, slugs spring, summer, autumn, winter twice, in the same order as the discover
 * data. Each "url" equals the "thumb" of the discover entry with the same id, so the two lists
 * line up entry by entry, and a change to one thumb needs the matching url here changed to keep
 * them in step.
 */
private val blogJson = """
    [
        {
          "id": "LWgmgaoxdHw1",
          "slug": "spring",
          "title": "春天",
          "description": "春天是一个充满希望的季节",
          "url": "https://images.unsplash.com/photo-1560258018-c7db7645254e?crop=entropy&cs=tinysrgb&fm=jpg&ixlib=rb-1.2.1&q=60&raw_url=true&ixid=MnwxMjA3fDB8MHxzZWFyY2h8OHx8c3ByaW5nfGVufDB8fDB8fA%3D%3D&auto=format&fit=crop&w=800"
        },
        {
          "id": "LWgmgaoxdHw2",
          "slug": "summer",
          "title": "夏天",
          "description": "夏天是一个热情似火的季节",
          "url": "https://images.unsplash.com/photo-1473496169904-658ba7c44d8a?crop=entropy&cs=tinysrgb&fm=jpg&ixlib=rb-1.2.1&q=60&raw_url=true&ixid=MnwxMjA3fDB8MHxzZWFyY2h8Mnx8c3VtbWVyfGVufDB8fDB8fA%3D%3D&auto=format&fit=crop&w=800"
        },
        {
          "id": "LWgmgaoxdHw3",
          "slug": "autumn",
          "title": "秋天",
          "description": "秋天是一个收获的季节",
          "url": "https://images.unsplash.com/photo-1506202687253-52e1b29d3527?crop=entropy&cs=tinysrgb&fm=jpg&ixlib=rb-1.2.1&q=60&raw_url=true&ixid=MnwxMjA3fDB8MHxzZWFyY2h8MTN8fGF1dHVtbnxlbnwwfHwwfHw%3D&auto=format&fit=crop&w=800"
        },
        {
          "id": "LWgmgaoxdHw4",
          "slug": "winter",
          "title": "冬天",
          "description": "冬天是一个银白色的季节",
          "url": "https://images.unsplash.com/photo-1545586860-95d2040c1680?crop=entropy&cs=tinysrgb&fm=jpg&ixlib=rb-1.2.1&q=60&raw_url=true&ixid=MnwxMjA3fDB8MHxzZWFyY2h8NjN8fHdpbnRlcnxlbnwwfHwwfHw%3D&auto=format&fit=crop&w=800"
        },
        {
          "id": "LWgmgaoxdHw5",
          "slug": "spring",
          "title": "春天",
          "description": "春天是一个充满希望的季节",
          "url": "https://images.unsplash.com/photo-1560258018-c7db7645254e?crop=entropy&cs=tinysrgb&fm=jpg&ixlib=rb-1.2.1&q=60&raw_url=true&ixid=MnwxMjA3fDB8MHxzZWFyY2h8OHx8c3ByaW5nfGVufDB8fDB8fA%3D%3D&auto=format&fit=crop&w=800"
        },
        {
          "id": "LWgmgaoxdHw6",
          "slug": "summer",
          "title": "夏天",
          "description": "夏天是一个热情似火的季节",
          "url": "https://images.unsplash.com/photo-1473496169904-658ba7c44d8a?crop=entropy&cs=tinysrgb&fm=jpg&ixlib=rb-1.2.1&q=60&raw_url=true&ixid=MnwxMjA3fDB8MHxzZWFyY2h8Mnx8c3VtbWVyfGVufDB8fDB8fA%3D%3D&auto=format&fit=crop&w=800"
        },
        {
          "id": "LWgmgaoxdHw7",
          "slug": "autumn",
          "title": "秋天",
          "description": "秋天是一个收获的季节",
          "url": "https://images.unsplash.com/photo-1506202687253-52e1b29d3527?crop=entropy&cs=tinysrgb&fm=jpg&ixlib=rb-1.2.1&q=60&raw_url=true&ixid=MnwxMjA3fDB8MHxzZWFyY2h8MTN8fGF1dHVtbnxlbnwwfHwwfHw%3D&auto=format&fit=crop&w=800"
        },
        {
          "id": "LWgmgaoxdHw8",
          "slug": "winter",
          "title": "冬天",
          "description": "冬天是一个银白色的季节",
          "url": "https://images.unsplash.com/photo-1545586860-95d2040c1680?crop=entropy&cs=tinysrgb&fm=jpg&ixlib=rb-1.2.1&q=60&raw_url=true&ixid=MnwxMjA3fDB8MHxzZWFyY2h8NjN8fHdpbnRlcnxlbnwwfHwwfHw%3D&auto=format&fit=crop&w=800"
        }]
""".trimIndent()

/***
 * 获取json数据
 */
fun getJson(): String {
    // Returns the discover object text built at file initialization; every call gives the same
    // string, and turning it into objects is left to the caller.
    return json
}

/**
 * Returns the eight-entry array as raw text; read as a JSON array its entries keep the order
 * written, with repeated slugs kept as separate entries.
 */
fun getBlogJson(): String {
    return blogJson
}
/**
 * Returns the three-entry array; its root is a list with the same fields as the blog data, so one
 * element type with id, slug, title, description and url can read both, while getJson's text needs
 * a different, nested shape.
 */
fun getCategoryJson(): String {
    return categoryJson
}
