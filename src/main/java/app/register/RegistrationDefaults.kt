package app.register

import base.reference.ReferenceBase
import register.RegisterModel

/**
 * The register-result screen's model: only the device details every model carries.
 */
class RegistrationDefaults : ReferenceBase(), RegisterModel
