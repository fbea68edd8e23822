// Stands for a library interface that app.filter.ActionFactory (kind 12) reads through its one
// implementation (EntityImpl); nothing else names it, so only that read is kept.
package app.model

interface Entity
