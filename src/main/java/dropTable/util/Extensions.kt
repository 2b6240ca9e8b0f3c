package dropTable.util

/* A list of useful extensions
*/

fun <F, S> Pair<F, S>.reversed(): Pair<S, F> = Pair(this.second, this.first)

/**
 * Returns one entry per pair, in the list's order.
 */
fun <F, S> List<Pair<F, S>>.fromFirst(): List<F> {
    return this.map {x -> x.first}
}

fun <F, S> List<Pair<F, S>>.fromSecond(): List<S> {
    return this.map {x -> x.second}
}

/**
 * Adds all elements of `other` to `this`
 */
fun <E> MutableList<E>.extend(other: List<E>) {
    other.forEach {x -> this.add(x)}
}
