/*
 * Builds one weighted gem-stall drop table and, in main, samples it in three batches of 250,000
 * picks, printing weight-calculation results and the contents of bracketNameMap after each batch.
 * Each bracket carries a weight, a name and a producer of item ids, and one bracket nests inside
 * the common uncut one. main clears the shared map between batches, so each printed tally and sum
 * covers only one batch.
 */
package dropTable.tables

import dropTable.Components.DropTable.DropTable
import dropTable.Components.DropTable.defaultWeightCalculation
import dropTable.Components.Item.ItemAccessWrapper
import dropTable.Components.Item.itemAccessWrapper
import dropTable.util.RandomUtil.RandomProgression.step
import dropTable.util.RandomUtil.RandomRange.randTo
import kotlin.random.Random

val itemAccess: ItemAccessWrapper<TestItem> = itemAccessWrapper(DemoTableItemAccessClosure)

/**
 * Top-level raw weights are 60000, 20000, 120, 40, 3 and 1, which sum to 80164; the two common
 * brackets hold 80000 of that.
 */
val morUlRekGemStall: DropTable<TestItem, TestPlayer> = DropTable(itemAccess) {
    -announceDrop
    calculateWeight(DemoTableMorUlRekGemStallClosure1x1)
    onSelect(DemoTableMorUlRekGemStallClosure1x2)
    with.name("Mor Ul Rek Gem Stall")

    add.bracket {
        with.weight(60000)
        with.name("Common - Uncut")
        add.producer { addIds.get(1617.randTo(1623).step(2)) }
        // Nested inside Common - Uncut rather than at the top level, with its own onSelect closure
        // and one fixed id.
        add.bracket {
            onSelect(DemoTableMorUlRekGemStallClosure1x3x2x1)
            with.weight(1)
            with.name("of legends")
            add.producer { addIds.get(420) }
        }
    }

    add.bracket {
        with.weight(20000)
        with.name("Common - Cut")
        add.producer { addIds.get(1601.randTo(1607).step(2)) }
    }


    add.bracket {
        with.weight(120)
        with.name("Uncommon - Uncut")
        add.producer { add.id(1631) }
    }

    add.bracket {
        with.weight(40)
        with.name("Uncommon - Cut")
        add.producer { add.id(1615) }
    }


    add.bracket {
        +announceDrop
        with.weight(3)
        with.name("Rare - Uncut")
        add.producer { add.id(6571) }
    }

    add.bracket {
        +announceDrop
        onAnnounce(DemoTableMorUlRekGemStallClosure1x8x1)
        with.weight(1)
        with.name("Rare - Cut")
        add.producer { add.id(6573) }
    }
}

/**
 * Tally keyed by string; nothing in this file adds to it, and main only prints and clears it.
 */
val bracketNameMap = HashMap<String, Int>()

/**
 * Stores 0 for a missing key before reading, so the cast never meets an absent value; a first call
 * leaves 1, a second 2.
 */
inline fun <T> MutableMap<T, Int>.increment(key: T) {
    putIfAbsent(key, 0)
    val prev = get(key) as Int
    put(key, prev + 1)
}

fun main() {
    val chars = "ABCDEGHIJKLMNOPQRSTUVWXYZ0123456789_"

    // The name is 10 to 14 characters long, because nextInt excludes its upper bound.
    val playerName = (0 until Random.nextInt(10, 15))
        .map { chars.random() }
        .toCharArray()
        .let { String(it) }

    val player = TestPlayer(playerName)

    val picks = 250_000
    val dropRate = 100


    println("drops for drop rate: $dropRate")
    println("lower modifier = higher amount of rare items picked")
    println("final modifier at 0 drop rate: ${morUlRekGemStall.calculateWeight(0)}")
    println("final modifier at $dropRate drop rate: ${morUlRekGemStall.calculateWeight(dropRate)}")
    println()


    println("Current time " + System.currentTimeMillis())
    (0 until picks)
        .forEach {
            morUlRekGemStall.createItem(player, dropRate) { DemoTableMainClosure1x1(it) }
        }

    // Prints defaultWeightCalculation at 50 (100 / 2) as a label; createItem above still received
    // 100.
    println("custom formula ($dropRate -> ${defaultWeightCalculation(dropRate / 2)})")
    println(bracketNameMap)
    println(bracketNameMap.values.sum())




    bracketNameMap.clear()
    println()
    println("Current time " + System.currentTimeMillis())
    (0 until picks)
        .forEach {
            morUlRekGemStall.createItem(player, dropRate) { DemoTableMainClosure2x1(it) }
        }

    println("custom formula ($dropRate -> ${defaultWeightCalculation(dropRate)})")
    println(bracketNameMap)
    println(bracketNameMap.values.sum())




    bracketNameMap.clear()
    println()
    println("Current time " + System.currentTimeMillis())
    (0 until picks)
        .forEach {
            // This third batch passes no callback, unlike the two batches above.
            morUlRekGemStall.createItem(player, dropRate)
        }

    println("specified formula ($dropRate -> ${defaultWeightCalculation(dropRate * 2)})")
    println(bracketNameMap)
    println(bracketNameMap.values.sum())

}
