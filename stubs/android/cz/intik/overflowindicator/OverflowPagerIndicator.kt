// Stands in for cz.intik.overflowindicator.OverflowPagerIndicator (overflow-pager-indicator),
// which no registry serves: the code only places it in a layout.
package cz.intik.overflowindicator

import android.content.Context
import android.util.AttributeSet
import android.view.View

/**
 * An empty View: it draws no dots.
 */
class OverflowPagerIndicator(context: Context, attrs: AttributeSet?) : View(context, attrs)
