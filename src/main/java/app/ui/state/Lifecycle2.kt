package app.ui.state

/** Marks an object whose state outlives the view it serves (presenters, the retained StateFragment). */
interface Lifecycle2
