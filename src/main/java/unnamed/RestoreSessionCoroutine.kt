/*
 * Coroutine body that either removes a note or runs a "restore" store action on it, then reloads
 * the annotation store and switches the controller to edit mode if an edit is pending. label
 * records which suspending call the body is waiting on, so each resume continues after that call.
 * Only the restore path also applies a snapshot of the store's annotations to the controller.
 */
package unnamed

import kotlin.coroutines.Continuation

class RestoreSessionCoroutine(session: AnnotationController, str: String, completion: Continuation<*>?, kind: Int) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {
    var label: Int = 0
    val session: AnnotationController = session
    val noteId: String = str

    // 0 removes the note through the store, any other value runs the "restore" action.
    val kind = kind

    /**
     * Builds a fresh instance with the same session, note id and kind; the value argument is
     * ignored.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<*> {
        return RestoreSessionCoroutine(session, noteId, completion, kind)
    }

    /**
     * Each invoke starts a new copy at label 0 instead of reusing this one.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p1, p2 as Continuation<*>) as RestoreSessionCoroutine).invokeSuspend(Unit)
    }

    public override fun invokeSuspend(result: Any?): Any? {
        val coroutine_suspended: Any = CoroutineSingletons.COROUTINE_SUSPENDED
        val editMode = AnnotationController.Mode.EDIT
        // label is set before every suspending call: 1 while waiting on remove or perform, 2 while
        // waiting on reload. A resume with any other nonzero label is reported and returns null.
        if (kind == 0) {
            if (label != 2) {
                if (label != 0) {
                    if (label != 1) {
                        ErrorLog.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    c2a.d(result)
                } else {
                    c2a.d(result)
                    val store = session.annotationStore
                    this.label = 1
                    if (store.remove(this.noteId, this) == coroutine_suspended) {
                        return coroutine_suspended
                    }
                }
                this.label = 2
                if (session.annotationStore.reload(this) == coroutine_suspended) {
                    return coroutine_suspended
                }
            } else {
                c2a.d(result)
            }
            // The remove path ends here without applying a snapshot to the controller.
            if (session.pendingEdit.value) {
                session.setMode(editMode)
            }
            return Unit
        }
        val annotationController = session
        val store = annotationController.annotationStore
        if (label != 2) {
            if (label != 0) {
                if (label != 1) {
                    ErrorLog.fail("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
                c2a.d(result)
            } else {
                c2a.d(result)
                this.label = 1
                if (store.perform(
                        "restore",
                        RestoreEdit(store, this.noteId, 0),
                        this
                    ) == coroutine_suspended
                ) {
                    return coroutine_suspended
                }
            }
            this.label = 2
            if (annotationController.annotationStore.reload(this) == coroutine_suspended) {
                return coroutine_suspended
            }
        } else {
            c2a.d(result)
        }
        // store is the reference read before the action, and its annotations are read only after
        // reload has completed.
        annotationController.applySnapshot(store.annotations)
        if (annotationController.pendingEdit.value) {
            annotationController.setMode(editMode)
        }
        return Unit
    }
}
