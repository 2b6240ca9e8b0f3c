/*
 * Singleton StateBoolean fixed at false; prints as UninitBoolean(false) via StateBoolean.toString.
 */
package dropTable.Common.Builder

object UninitBoolean : StateBoolean(false)
