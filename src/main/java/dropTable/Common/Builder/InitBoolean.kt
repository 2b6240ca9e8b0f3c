/*
 * StateBoolean holding the given value; prints as InitBoolean(value), e.g. InitBoolean(true).
 */
package dropTable.Common.Builder

class InitBoolean(value: Boolean) : StateBoolean(value)
