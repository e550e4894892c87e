/*
 * Adapts a Kotlin lambda to Runnable; run simply invokes it.
 */
package billing

class ActionRunnable (val action: ()->Unit): Runnable{
    override fun run() = action()

}
