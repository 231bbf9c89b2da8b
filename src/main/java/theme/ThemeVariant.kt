/*
 * Lists the two theme variants, dark and light.
 */
package theme

enum class ThemeVariant { DARK, LIGHT }
