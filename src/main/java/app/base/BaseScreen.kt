/*
 * Declares an empty class that extends ReferenceBase and implements EncoderRouter, adding no
 * members of its own.
 */
package app.base

import app.encoder2.EncoderRouter
import base.reference.ReferenceBase

class BaseScreen : ReferenceBase(), EncoderRouter {
}
