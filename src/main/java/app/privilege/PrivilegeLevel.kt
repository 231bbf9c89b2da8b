/*
 * Pairs each privilege level with a numeric id and a display label.
 */
package app.privilege

enum class PrivilegeLevel(val id: Int, val privilegeLevel: String) {
    OPERATOR(1, "Operator"),
    REPORT_VIEWER(2, "Report Viewer")
}
