package app.picker

/** Saved-state keys of the lotto screen. */
enum class PickerKey(val value: String) {
    NUMBER_PICKER_CONFIGURATION("number_picker_configuration"),
    BOARD_LIST("board_list")
}
