package app.lotto.picker

/** Saved-state keys of the lotto number picker. */
enum class PickerStateKey(val value: String) {
    NUMBER_LIST_VISIBILITY("number_list_visibility"),
    BONUS_NUMBER_LIST_VISIBILITY("bonus_number_list_visibility"),
    CHECKED_NUMBERS("checked_numbers"),
    CHECKED_BONUS_NUMBERS("checked_bonus_numbers")
}
