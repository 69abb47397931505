/*
 * Gives every tab added to this layout a custom view, inflated from the auto-size tab text layout,
 * before TabLayout adds the tab, so that view draws the tab's title.
 */
package com.dornetec.resplash.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.dornetec.resplash.databinding.AutoSizeTabTextBinding
import com.google.android.material.tabs.TabLayout

/**
 * A TabLayout whose tab titles shrink to fit their tab, on up to two lines: each tab shows its
 * text in an auto-sizing text view (android:id/text1, which TabLayout fills with the tab's text).
 */
class AutoSizeTabLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : TabLayout(context, attrs) {

    override fun addTab(tab: Tab, position: Int, setSelected: Boolean) {
        // Inflated without attaching; TabLayout itself places the custom view inside the tab.
        tab.customView = AutoSizeTabTextBinding.inflate(LayoutInflater.from(context), this, false).root.apply {
            // A title of one word keeps to one line, so that no word is broken.
            if (tab.text?.contains(' ') != true) maxLines = 1
        }
        // Adding then goes through TabLayout unchanged, with the custom view already set on the
        // tab.
        super.addTab(tab, position, setSelected)
    }
}
