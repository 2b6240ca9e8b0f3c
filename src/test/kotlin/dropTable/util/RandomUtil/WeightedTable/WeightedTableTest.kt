package dropTable.util.RandomUtil.WeightedTable

import java.io.ByteArrayOutputStream
import java.io.PrintStream
import kotlin.math.abs
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertTrue

class WeightedTableTest {
    @Test
    fun `the demo program's observed shares stay near each chance`() {
        val out = ByteArrayOutputStream()
        val console = System.out
        System.setOut(PrintStream(out))
        try {
            main()
        } finally {
            System.setOut(console)
        }
        val lines = out.toString().lines().filter { it.isNotBlank() }
        assertEquals(9, lines.size)
        lines.forEach { line ->
            val (chance, share) = line.substringAfter(": ").split(" -> ").map { it.toDouble() }
            assertTrue(abs(chance - share) < 0.1, line)
        }
    }
}
