package startupmodel

import base.reference.ReferenceBase
import startupcontract.StartupModel

class StartupModelImpl : ReferenceBase(), StartupModel
