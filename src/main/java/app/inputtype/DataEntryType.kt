package app.inputtype

/** How a dynamic parameter is entered (the server's data_entry_type); unknown values give null. */
enum class DataEntryType(val value: String) {
    TEXT("Text"),
    LIST("List"),
    CARD_SWIPE("CardSwipe");

    companion object {
        @JvmStatic
        fun of(value: String?): DataEntryType? = values().firstOrNull { it.value.equals(value, ignoreCase = true) }
    }
}
