package unnamed

/** Runs actions on targets, keeping each one's [ActionState] active while its action runs. */
class ActionResolver {
    /** Runs [action] on [target] and [argument] with [state] active; the state is reset after. */
    suspend fun resolve(state: ActionState, target: Any?, action: suspend (Any?, Any?) -> Any?, argument: Any?): Any? {
        state.active = true
        try {
            return action(target, argument)
        } finally {
            ActionScheduler.reset(state)
        }
    }
}
