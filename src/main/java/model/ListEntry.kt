package model

/**
 * A row of the brand list: a brand, or the letter that heads the brands starting with it.
 */
sealed class ListEntry {
    /**
     * Data classes compare by value, so tests can assertEquals against a freshly built header.
     */
    data class BrandNameEntry(val brand: BrandItem) : ListEntry()

    data class LetterHeaderEntry(val letter: Char) : ListEntry()
}
