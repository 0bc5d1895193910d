package unnamed

/**
 * One step of a task chain: does its work in process() and then hands on to the next step.
 */
abstract class TaskHandler {
    private var next: TaskHandler? = null

    fun setNextTaskHandler(handler: TaskHandler?) {
        next = handler
    }

    abstract fun process()

    /**
     * Runs the next step, if there is one.
     */
    protected fun processNext() {
        next?.process()
    }
}
