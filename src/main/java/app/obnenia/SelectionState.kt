package app.obnenia

/** The picker's game configuration, under the name the lotto views use. */
typealias SelectionState = app.picker.NumberPickerConfiguration
