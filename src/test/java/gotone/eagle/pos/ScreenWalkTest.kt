/*
 * Walks the app's first screens under Robolectric with native graphics at a fixed phone size,
 * using touches sent through real dispatch. The test method moves from screen to screen through
 * the driver rule and sends each touch with the touch helpers, which post a down and an up at a
 * view's centre and then run the main looper. assertUsable checks each screen: it gathers the
 * activity window and its showing dialogs, collects their controls with controls and tests each
 * one with fault, which hit-tests through touched and inside. Layout and clicks only happen when
 * the looper runs, so every check settles the looper before it measures anything.
 */
package gotone.eagle.pos

import android.app.Activity
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.AbsListView
import android.widget.EditText
import android.widget.ScrollView
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import gotone.eagle.pos.util.ext.ViewClickDelay
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.annotation.GraphicsMode
import java.time.Duration

/**
 * The first screens on a phone of 360 by 740 dp, drawn as a device draws them and walked by touch from the start:
 * sign-in, the guns, each tab, the fuel sale's payment and its employee dialog. On each, every control shows, lies
 * on the screen and takes a touch at its centre; a control in a list or a pager is checked through its list.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp")
class ScreenWalkTest {
    @get:Rule
    val app = AppDriver()

    @Test
    fun everyControlFromTheStartShowsOnTheScreenAndTakesATouch() {
        val login = app.launch()
        assertUsable(login)
        type(login, R.id.textView3, "13800000001")
        type(login, R.id.textView7, "123456")
        touch(login, R.id.button)
        val guns = app.next(login)
        assertUsable(guns)
        touch(guns, R.id.button)
        val main = app.next(guns)
        // The checks wait until the screen description lists tv_channel with this text, so they
        // run on the filled-in screen.
        idleMainUntil { AppDriver.screen(main).contains("[tv_channel] 更多") }
        assertUsable(main)
        // Tabs change content inside the same activity, so main is checked again after each tab is
        // touched.
        for (tab in listOf(R.id.tab_order, R.id.tab_setting, R.id.tab_cashier)) {
            touch(main, tab)
            assertUsable(main)
        }
        val employees = main.findViewById<RecyclerView>(R.id.recycler_employee)
        // The first row cannot be touched until the list has laid out at least one child.
        idleMainUntil { employees.childCount > 0 }
        touch(employees.getChildAt(0))
        touch(main, R.id.tv_next)
        val pay = app.next(main) as FragmentActivity
        assertUsable(pay)
        touch(pay, R.id.click_employee)
        // Touching the employee control shows a dialog; waiting until it shows lets assertUsable
        // include its window.
        idleMainUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        assertUsable(pay)
    }

    private fun type(activity: Activity, id: Int, text: String) {
        touch(activity, id)
        // The field gets focus through a real touch first, but the text is set directly rather
        // than typed key by key.
        activity.findViewById<EditText>(id).setText(text)
    }

    /** Touches the centre of the view, on the screen, a moment after the last touch: the view on top there takes it. */
    private fun touch(activity: Activity, id: Int) {
        // The view may not be attached yet after a screen change, so findViewById can return null
        // until it is shown.
        idleMainUntil { activity.findViewById<View>(id)?.isShown == true }
        touch(activity.findViewById(id))
    }

    private fun touch(view: View) {
        Thread.sleep(ViewClickDelay.SPACE_TIME)
        // Window coordinates match those of the root view that receives the event; a view at
        // 20,100 sized 200x48 is touched at 120,124.
        val at = IntArray(2).also { view.getLocationInWindow(it) }
        val x = at[0] + view.width / 2f
        val y = at[1] + view.height / 2f
        val time = SystemClock.uptimeMillis()
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            val event = MotionEvent.obtain(time, time, action, x, y, 0)
            // Dispatching from the root lets overlapping views and parent interception decide the
            // target, as they would on a device.
            view.rootView.dispatchTouchEvent(event)
            event.recycle()
        }
        // Settling runs the click handlers and any layout they trigger before the next step.
        settle()
    }

    /** Runs what the main thread has due, a frame's drawing with it. */
    private fun settle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))

    /** Each control of the screen and its dialogs is larger than 0 px, inside the window and on top at its centre. */
    private fun assertUsable(activity: Activity) {
        settle()
        // Plain dialogs come from ShadowDialog and may be the same dialog a DialogFragment owns;
        // distinct below drops the repeat.
        val dialogs = (activity as? FragmentActivity)?.supportFragmentManager?.fragments.orEmpty()
            .filterIsInstance<DialogFragment>().mapNotNull { it.dialog } + listOfNotNull(ShadowDialog.getLatestDialog())
        val windows = listOf(activity.window.decorView) + dialogs.filter { it.isShowing }.mapNotNull { it.window?.decorView }
        val faults = windows.distinct().flatMap { window ->
            controls(window, false).mapNotNull { (view, scrolled) -> fault(window, view, scrolled) }
        }
        // Expecting an empty list makes one failure print every fault, along with the screen
        // description.
        assertEquals("${activity.javaClass.simpleName}:\n" + AppDriver.screen(activity), emptyList<String>(), faults)
    }

    /**
     * The clickable views shown, each with whether it lies in a vertical scroll; a list or a pager with items stands
     * for the views it scrolls.
     */
    private fun controls(view: View, scrolled: Boolean): List<Pair<View, Boolean>> {
        if (!view.isShown) return emptyList()
        // Items in lists and pagers scroll out of view, so the container is checked as a whole; an
        // empty, non-clickable one is skipped.
        if (view is RecyclerView || view is AbsListView || view is ViewPager)
            return if (view.isClickable || (view as ViewGroup).childCount > 0) listOf(view to scrolled) else emptyList()
        val self = if (view.isClickable) listOf(view to scrolled) else emptyList()
        // Only vertical scroll containers count, so the horizontal bound in fault always applies.
        val inScroll = scrolled || view is ScrollView || view is NestedScrollView
        return if (view is ViewGroup) self + (0 until view.childCount).flatMap { controls(view.getChildAt(it), inScroll) } else self
    }

    private fun fault(window: View, view: View, scrolled: Boolean): String? {
        // A view without an id makes the lookup throw, so its class name is used instead.
        val name = runCatching { view.resources.getResourceEntryName(view.id) }.getOrDefault(view.javaClass.simpleName)
        val at = IntArray(2).also { view.getLocationInWindow(it) }
        val x = at[0] + view.width / 2
        val y = at[1] + view.height / 2
        return when {
            view.width == 0 || view.height == 0 -> "$name is ${view.width}x${view.height} px"
            // The horizontal bound always applies, the vertical one only outside a scroll: a view
            // at x 1000, 120 wide, in a 1080 px window ends at 1120 and fails.
            at[0] < 0 || at[0] + view.width > window.width || !scrolled && (at[1] < 0 || at[1] + view.height > window.height) ->
                "$name at ${at[0]},${at[1]} ${view.width}x${view.height} is off the ${window.width}x${window.height} window"
            // Centres below or above the window are not hit-tested, and a non-clickable list or
            // pager skips this check.
            y in 0 until window.height && view.isClickable && !inside(touched(window, x, y), view) -> "$name is covered at its centre"
            else -> null
        }
    }

    /** The view that takes a touch at x, y: the last drawn child there that handles it, as dispatch goes. */
    private fun touched(view: View, x: Int, y: Int): View? {
        // Children are tried from the last to the first, because the last one drawn lies on top.
        if (view is ViewGroup) for (i in view.childCount - 1 downTo 0) {
            val child = view.getChildAt(i)
            val at = IntArray(2).also { child.getLocationInWindow(it) }
            // Bounds are half-open, so a point on a child's right or bottom edge falls outside it.
            if (child.visibility == View.VISIBLE && x >= at[0] && y >= at[1] && x < at[0] + child.width && y < at[1] + child.height)
                // If a child has nothing clickable under the point, the search moves on to earlier
                // siblings and then to the group itself.
                touched(child, x, y)?.let { return it }
        }
        return if (view.isClickable || view.isLongClickable) view else null
    }

    /**
     * A touch that lands on a clickable descendant still counts as reaching the control, found by
     * walking up its parents.
     */
    private fun inside(view: View?, of: View): Boolean = view != null && (view === of || inside(view.parent as? View, of))
}
