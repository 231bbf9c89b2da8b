/*
 * Contract for a named scheme that supplies primary and secondary color resource ids.
 */
package theme

interface ColorScheme {
  val primaryColor: Int;
  val secondaryColor: Int;

  val value: String

}
