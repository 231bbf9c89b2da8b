/*
 * Declares IntroView as the union of two contracts, adding no members.
 */
package app.support2

import app.errors.ErrorCallback

interface IntroView: ErrorCallback, base.reference.ReferenceContract
