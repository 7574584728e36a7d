package app.dispatch

/**
 * Only dispatch suspends and needs a coroutine; handle can be called anywhere.
 */
interface Dispatcher {
    /**
     * Dispatches on behalf of the given owner.
     *
     * @param owner The component that owns this dispatch
     */
    suspend fun dispatch(owner: Any)

    /**
     * Handle a single message.
     *
     * @param message The message to handle
     */
    fun handle(message: Any)
}
