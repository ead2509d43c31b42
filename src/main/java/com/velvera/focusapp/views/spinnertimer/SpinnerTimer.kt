/*
 * Builds a time picker from up to four snapping lists (hours, minutes, seconds and an AM/PM
 * column) and records the value each list rests on as a string. Styled attributes are read first,
 * because the 12-hour flag and the limits decide which columns show and which numbers each list
 * holds. Each list gets a snap helper and a scroll listener; when a list stops, the snapped item
 * is recolored and its text stored. setInitialSelectedTime stores parsed values and posts delayed
 * scrolls to them, and the getters read the stored strings back.
 */
package com.velvera.focusapp.views.spinnertimer

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewTreeObserver
import androidx.annotation.ColorRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.velvera.focusapp.R
import com.velvera.focusapp.databinding.LayoutSpinnerTimerBinding
import kotlin.math.max

class SpinnerTimer @JvmOverloads constructor(
    context: Context, private val attrs: AttributeSet? = null, private val defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Declared before the init block, so the inflated views already exist when init runs.
     */
    private val binding = LayoutSpinnerTimerBinding.inflate(LayoutInflater.from(context), this, true)

    private val hoursAdapter by lazy { SpinnerTimeAdapter() }
    private val minutesAdapter by lazy { SpinnerTimeAdapter() }
    private val secondsAdapter by lazy { SpinnerTimeAdapter() }
    private val abbreviationsAdapter by lazy { SpinnerTimeAdapter() }

    private var shouldBeIn12HourFormat = true
    private var isPmSelected = false

    /**
     * Each holds the text of the item last snapped at rest, or a raw value from
     * setInitialSelectedTime; empty until either happens.
     */
    private var currentlySelectedAbbreviation = ""
    private var currentlySelectedHour: String = ""
    private var currentlySelectedMinute: String = ""
    private var currentlySelectedSecond: String = ""

    private var minutesInterval = 1
    private var secondsInterval = 1

    /**
     * -1 means no limit was set; initHoursAndMinutesList then replaces it with 12 or 23 by format.
     */
    private var maxHours = -1
    private var maxMinutes = 60
    private var maxSeconds = 60

    /**
     * Order matters: initConfigurations sets the format and limits that the other two calls read.
     */
    init {
        initConfigurations()
        initViews()
        initHoursAndMinutesList()
    }

    private fun initConfigurations() {
        val typedArray = context.theme.obtainStyledAttributes(attrs, R.styleable.STimerView, defStyleAttr,
            0
        )

        try {
            // Any timerFormat other than 12, including 24, gives the 24-hour layout.
            shouldBeIn12HourFormat =
                typedArray.getInt(R.styleable.STimerView_timerFormat, HOURS_12_FORMAT) == HOURS_12_FORMAT
            // Intervals are clamped to at least 1, because a range step of 0 would throw.
            minutesInterval =
                max(typedArray.getInt(R.styleable.STimerView_minutesInterval, 1), 1)
            secondsInterval =
                max(typedArray.getInt(R.styleable.STimerView_secondsInterval, 1), 1)
            isPmSelected = typedArray.getBoolean(R.styleable.STimerView_isPmSelected, false)

            maxHours = max(typedArray.getInt(R.styleable.STimerView_maxHours, -1), -1)
            maxMinutes = max(typedArray.getInt(R.styleable.STimerView_maxMinutes, 60), 1)
            maxSeconds = max(typedArray.getInt(R.styleable.STimerView_maxSeconds, 60), 1)

        } finally {
            typedArray.recycle()
        }
    }

    private fun initHoursAndMinutesList() {

        if (maxHours == -1) {
            maxHours = if (shouldBeIn12HourFormat) 12 else 23
        }

        // The limit is exclusive: maxMinutes 60 with interval 15 gives 0, 15, 30, 45.
        val minutesList = (0 until maxMinutes step minutesInterval).toList()
        val secondsList = (0 until maxSeconds step secondsInterval).toList()
        // In 12-hour format hours start at 1, so maxHours 12 gives 1 to 12 and maxHours 0 gives an
        // empty list; the 24-hour default gives 0 to 23.
        val hoursList = if (shouldBeIn12HourFormat) {
            (1..maxHours).toList()
        } else {
            (0..maxHours).toList()
        }

        binding.rvHours.apply {
            val smoothScrollForHours = true
            // Exactly one of the three trailing flags is true per numeric column; the listener
            // passes them on to pick the field that stores the value.
            initTickerRecyclerViews(this, hoursAdapter, hoursList, smoothScrollForHours, false, false)
        }
        binding.rvMinutes.apply {
            val smoothScrollForMinutes = true
            initTickerRecyclerViews(this, minutesAdapter, minutesList, false,
                smoothScrollForMinutes, false)
        }
        binding.rvSeconds.apply {
            val smoothScrollForSeconds = true
            initTickerRecyclerViews(this, secondsAdapter, secondsList, false, false,
                smoothScrollForSeconds)
        }

        setupTopBottomPadding()
    }

    private fun initTickerRecyclerViews(
        view: RecyclerView,
        adapter: SpinnerTimeAdapter,
        list: List<Int>,
        isHours: Boolean,
        isMinutes: Boolean,
        isSeconds: Boolean,
    ) {
        view.apply {
            layoutManager = ZoomCenterItemLayoutManager(context)
            this.adapter = adapter

            // The snap helper both settles the list on one item and, through findSnapView, names
            // the item whose text is stored.
            val snapHelper = LinearSnapHelper()
            with(snapHelper) {
                attachToRecyclerView(this@apply)
            }

            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    // Values change only at rest: the scrolling color is passed too, but
                    // updateCurrentlySelectedValues ignores every color except timerSelectedText.
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        updateTextColorForSelectedTimeText(recyclerView, R.color.timerSelectedText,
                            isHours, isMinutes)
                    } else {
                        updateTextColorForSelectedTimeText(recyclerView, R.color.timerScrollingText,
                            isHours, isMinutes)
                    }
                }

                private fun updateTextColorForSelectedTimeText(
                    recyclerView: RecyclerView,
                    @ColorRes color: Int,
                    isHours: Boolean,
                    isMinutes: Boolean,
                ) {
                    // Returns without change when no item sits under the snap point, as with an
                    // empty list.
                    val view = snapHelper.findSnapView(recyclerView.layoutManager) ?: return
                    val holder = getChildViewHolder(view)

                    if (holder is SpinnerTimeAdapter.DefaultTickerViewHolder) {
                        holder.mBinding.root.apply {
                            setTextColor(ResourcesCompat.getColor(
                                this@SpinnerTimer.resources,
                                color,
                                null
                            ))
                            updateCurrentlySelectedValues(isHours, isMinutes, isSeconds,
                                text.toString(), color)
                        }
                    }
                }
            })

            adapter.submitList(list)
            scrollToCurrentTime(this, isHours, isMinutes)
        }
    }

    private fun initViews() {
        binding.rvAbbreviations.visibility = if (shouldBeIn12HourFormat) View.VISIBLE else View.GONE
        if (shouldBeIn12HourFormat) {
            setAbbreviationsPicker()
        }
    }

    /**
     * Example with maxHours 0 and maxMinutes 60: resting on minute 59 while seconds read 30
     * scrolls seconds back to 0 and stores "0".
     */
    private fun resetSecondOnMaxReached(currentlySelectedMinute: Int) {
        if (maxMinutes - 1 == currentlySelectedMinute) {
            if ((this.currentlySelectedSecond.toIntOrNull() ?: 0) > 0) {
                if (maxHours == 0) {
                    binding.rvSeconds.smoothScrollToPosition(0)
                    this.currentlySelectedSecond = "0"
                }
            }
        }
    }

    private fun scrollToCurrentTime(view: RecyclerView, isHours: Boolean, isMinutes: Boolean) {
        // With no parsable value a small scroll still lets the snap helper settle on an item
        val runnable: Runnable = if (isHours) {
            // In 12-hour format hour 7 scrolls to position 6; in 24-hour format to position 7.
            currentlySelectedHour.toIntOrNull()?.let { value ->
                // 12-hour lists start at 1, so the position is one below the hour
                Runnable { view.smoothScrollToPosition(if (shouldBeIn12HourFormat) value - 1 else value) }
            } ?: Runnable { view.smoothScrollBy(0, 20) }
        } else if (isMinutes) {
            // The position is the value divided by the interval: minute 45 with interval 15 lands
            // on position 3.
            currentlySelectedMinute.toIntOrNull()?.let { value ->
                Runnable { view.smoothScrollToPosition(value / minutesInterval) }
            } ?: Runnable { view.smoothScrollBy(0, 20) }
        } else {
            currentlySelectedSecond.toIntOrNull()?.let { value ->
                Runnable { view.smoothScrollToPosition(value / secondsInterval) }
            } ?: Runnable { view.smoothScrollBy(0, 20) }
        }
        // The value is read now, but the scroll runs 100 ms later from the view's message queue.
        view.postDelayed(runnable, 100)
    }

    private fun setAbbreviationsPicker() {
        // The negative constants cannot collide with any hour, minute or second, which are all 0
        // or more; AM sits at position 0 and PM at 1.
        val amPmArray = arrayListOf(AM, PM)
        // All three flags are false, so the listener stores this column's text in
        // currentlySelectedAbbreviation.
        initTickerRecyclerViews(binding.rvAbbreviations,
            abbreviationsAdapter,
            amPmArray,
            false,
            false,
            false)
        updateAbbreviationsSelection()
    }

    private fun setupTopBottomPadding() {
        binding.root.viewTreeObserver.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // Computed once the root's first layout is done: a height of 400 px gives 180 px
                // above and below each list.
                val topBottomPadding =
                    binding.root.height / 2 - 20
                binding.rvHours.setPadding(0, topBottomPadding, 0, topBottomPadding)
                binding.rvMinutes.setPadding(0, topBottomPadding, 0, topBottomPadding)
                binding.rvSeconds.setPadding(0, topBottomPadding, 0, topBottomPadding)
                binding.rvAbbreviations.setPadding(0, topBottomPadding, 0, topBottomPadding)
                binding.root.viewTreeObserver.removeOnGlobalLayoutListener(this)
            }
        })
    }

    private fun updateAbbreviationsSelection() {
        // Once laid out, a smooth scroll is used so the idle state records the new selection.
        val position = if (isPmSelected) 1 else 0
        if (ViewCompat.isLaidOut(binding.rvAbbreviations))
            binding.rvAbbreviations.smoothScrollToPosition(position)
        else
            binding.rvAbbreviations.scrollToPosition(position)
    }

    internal fun updateCurrentlySelectedValues(
        isHours: Boolean,
        isMinutes: Boolean,
        isSeconds: Boolean,
        value: String,
        @ColorRes colorCode: Int,
    ) {
        if (colorCode == R.color.timerSelectedText) {
            if (isHours) {
                currentlySelectedHour = value
            } else if (isMinutes) {
                currentlySelectedMinute = value
                resetSecondOnMaxReached(value.toInt())
            } else if (isSeconds) {
                currentlySelectedSecond = value
                // Changing the second reruns the same reset rule against the stored minute.
                currentlySelectedMinute.toIntOrNull()?.let { resetSecondOnMaxReached(it) }
            } else
                currentlySelectedAbbreviation = value
        }
    }

    /**
     * Placeholders are replaced in order with the stored strings as they stand, unpadded: hour
     * "9", minute "30", second "0" and PM give "9:30:0 PM"; in 24-hour format FORMAT becomes
     * empty.
     */
    fun getCurrentlySelectedTime(format: String = "HH:MM:SS FORMAT"): String {
        var timeFormat = ""
        if (shouldBeIn12HourFormat) {
            // The meridiem comes from the stored abbreviation text, not from isPmSelected.
            timeFormat = if (isAmMeridiem()) "AM" else "PM"
        }

        return format.replace("HH", currentlySelectedHour)
            .replace("MM", currentlySelectedMinute).replace("SS", currentlySelectedSecond)
            .replace("FORMAT", timeFormat)
    }

    /**
     * These throw NumberFormatException while the stored string is empty or not numeric.
     */
    fun getHours() = currentlySelectedHour.toLong()

    fun getMeridiem() = currentlySelectedAbbreviation

    fun getMinutes() = currentlySelectedMinute.toLong()

    fun getSeconds() = currentlySelectedSecond.toLong()

    fun is12HourFormat() = shouldBeIn12HourFormat

    /**
     * True only when the stored text equals that string resource exactly.
     */
    fun isAmMeridiem() = currentlySelectedAbbreviation == context.getString(R.string.i)

    fun setInitialSelectedTime(initialTime: String) {
        // Example: "07:45:00 pm" splits into "07:45:00" and "pm"; the second part is matched
        // ignoring case, so isPmSelected becomes true.
        val timeFormatSplit = initialTime.split(" ")
        val isTimeZoneSeparatedValue = timeFormatSplit.size >= 2

        val hourMinListSplit: List<String> = if (isTimeZoneSeparatedValue) {
            isPmSelected = timeFormatSplit[1].equals("PM", true)
            timeFormatSplit[0].split(":")
        } else {
            initialTime.split(":")
        }

        // Fewer than three colon parts ends the call here, after isPmSelected may already have
        // changed.
        if (hourMinListSplit.size < 3) return

        currentlySelectedHour = hourMinListSplit[0]
        currentlySelectedMinute = hourMinListSplit[1]
        currentlySelectedSecond = hourMinListSplit[2]

        // Once each column settles, the listener overwrites the stored string with the snapped
        // item's own text.
        scrollToCurrentTime(binding.rvHours, true, false)
        scrollToCurrentTime(binding.rvMinutes, false, true)
        scrollToCurrentTime(binding.rvSeconds, false, false)
        updateAbbreviationsSelection()
    }

    companion object {
        private const val HOURS_12_FORMAT = 12
        private const val HOURS_24_FORMAT = 24

        const val AM = -1
        const val PM = -2
    }
}
