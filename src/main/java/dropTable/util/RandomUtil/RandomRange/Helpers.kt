package dropTable.util.RandomUtil.RandomRange

/**
 * Creates a Byte random number generator, which will return on every invocation a new random byte
 * between this inclusively and the given value, exclusively.
 *
 * @receiver Minimum of the range to random
 * @param other Maximum of the range to random
 * @return A RandomByteRange object which will return random bytes within the given range
 */
infix fun Byte.randUntil(other: Byte) = RandomByteRange(this, other, false)

/**
 * Creates a Byte random number generator, which will return on every invocation a new random byte
 * between this inclusively and the given value, inclusively.
 *
 * @receiver Minimum of the range to random
 * @param other Maximum of the range to random
 * @return A RandomByteRange object which will return random bytes within the given range
 */
infix fun Byte.randTo(other: Byte) = RandomByteRange(this, other, true)

/**
 * Creates a Short random number generator, which will return on every invocation a new random short
 * between this inclusively and the given value, exclusively.
 *
 * @receiver Minimum of the range to random
 * @param other Maximum of the range to random
 * @return A RandomShortRange object which will return random shorts within the given range
 */
infix fun Short.randUntil(other: Short) = RandomShortRange(this, other, false)

/**
 * Creates a Short random number generator, which will return on every invocation a new random short
 * between this inclusively and the given value, inclusively.
 *
 * @receiver Minimum of the range to random
 * @param other Maximum of the range to random
 * @return A RandomShortRange object which will return random shorts within the given range
 */
infix fun Short.randTo(other: Short) = RandomShortRange(this, other, true)

/**
 * Creates a Int random number generator, which will return on every invocation a new random int
 * between this inclusively and the given value, exclusively.
 *
 * @receiver Minimum of the range to random
 * @param other Maximum of the range to random
 * @return A RandomIntRange object which will return random ints within the given range
 */
infix fun Int.randUntil(other: Int) = RandomIntRange(this, other, false)

/**
 * Creates a Int random number generator, which will return on every invocation a new random int
 * between this inclusively and the given value, inclusively.
 *
 * @receiver Minimum of the range to random
 * @param other Maximum of the range to random
 * @return A RandomIntRange object which will return random ints within the given range
 */
infix fun Int.randTo(other: Int) = RandomIntRange(this, other, true)

/**
 * Creates a Long random number generator, which will return on every invocation a new random long
 * between this inclusively and the given value, exclusively.
 *
 * @receiver Minimum of the range to random
 * @param other Maximum of the range to random
 * @return A RandomLongRange object which will return random longs within the given range
 */
infix fun Long.randUntil(other: Long) = RandomLongRange(this, other, false)

/**
 * Creates a Long random number generator, which will return on every invocation a new random long
 * between this inclusively and the given value, inclusively.
 *
 * @receiver Minimum of the range to random
 * @param other Maximum of the range to random
 * @return A RandomLongRange object which will return random longs within the given range
 */
infix fun Long.randTo(other: Long) = RandomLongRange(this, other, true)

/**
 * Converts a Pair<Number, Number> to a new inclusive RandomByteRange.
 *
 * @receiver Pair of Numbers
 * @return RandomByteRange for the given range
 */
fun Pair<Number, Number>.toRandomByteRange() = this.first.toByte() randTo this.second.toByte()

/**
 * Converts a Pair<Number, Number> to a new inclusive RandomShortRange.
 *
 * @receiver Pair of Numbers
 * @return RandomShortRange for the given range
 */
fun Pair<Number, Number>.toRandomShortRange() = this.first.toShort() randTo this.second.toShort()

/**
 * Converts a Pair<Number, Number> to a new inclusive RandomIntRange.
 *
 * @receiver Pair of Numbers
 * @return RandomIntRange for the given range
 */
fun Pair<Number, Number>.toRandomIntRange(): RandomIntRange = this.first.toInt() randTo this.second.toInt()

/**
 * Converts a Pair<Number, Number> to a new inclusive RandomLongRange.
 *
 * @receiver Pair of Numbers
 * @return RandomLongRange for the given range
 */
fun Pair<Number, Number>.toRandomLongRange() = this.first.toLong() randTo this.second.toLong()
