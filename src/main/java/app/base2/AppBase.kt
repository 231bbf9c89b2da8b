/*
 * Combines ReferenceBase with the LoginRouter interface and adds no members.
 */
package app.base2

import base.reference.ReferenceBase
import login2.LoginRouter

class AppBase : ReferenceBase(), LoginRouter
