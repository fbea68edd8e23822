// Stands for the one implementation of app.model.Entity, whose value app.filter.ActionFactory (kind 12) reads.
package app.model.impl

import app.model.Entity

class EntityImpl(val value: Any?) : Entity
