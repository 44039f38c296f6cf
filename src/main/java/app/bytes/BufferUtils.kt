package app.bytes

import app.io.BufferSegment
import app.io.SegmentBuffer
import app.io.TrieOptions

object BufferUtils {

    @JvmField
    val HEX_DIGITS = "0123456789abcdef".toByteArray(Charsets.UTF_8)

    // Returns the selected option, -1 when none matches, or -2 when needMore is set and the data ends early.
    @JvmStatic
    fun selectOption(source: SegmentBuffer, options: TrieOptions, needMore: Boolean): Int {
        // An empty buffer returns -2 when the caller asked to learn about short data, and -1
        // otherwise.
        val head: BufferSegment = source.head ?: return if (needMore) -2 else -1
        var seg: BufferSegment? = head

        var data = head.data
        var pos = head.pos
        var limit = head.limit

        var result = -1
        var trie = 0


        // Walk the trie against the buffered bytes.
        while (true) {
            // Each node starts with a byte count and an option value; -1 means no option ends at
            // this node.
            var byte = options.trie[trie++]
            val selectChoiceCount = options.trie[trie++]
            if (selectChoiceCount != -1) {
                result = selectChoiceCount
            }
            if (seg == null) {
                // We need a segment and we don't have one. Give up.
                return if (needMore) -2 else result
            }
            // A negative count marks a scan node of abs(byte) literal bytes. A non-negative count
            // marks a select node with byte choice bytes followed by byte next values.
            val isTrieLeaf = byte < 0
            if (isTrieLeaf) {
                val trieLimit = trie + Math.abs(byte)
                // Map a path where all bytes match.
                while (true) {
                    val expected = data[pos++].toInt() and 0xff

                    // On a mismatch, the last option passed so far is returned.
                    if (expected != options.trie[trie++]) return result
                    val isEndOfString = trie == trieLimit

                    // Advance to another segment if this one's exhausted.
                    if (pos == limit) {
                        // Segments form a circular list, so coming back to head means the buffered
                        // data has ended.
                        seg = seg!!.next!!
                        pos = seg.pos
                        limit = seg.limit
                        data = seg.data
                        if (seg === head) {
                            // Ran out of data before the scan completed.
                            if (!isEndOfString) return if (needMore) -2 else result
                            seg = null
                        }
                    }

                    if (isEndOfString) {
                        byte = options.trie[trie]
                        break // We've matched a complete instruction.
                    }
                }
            } else {
                // Pick the choice that matches the next byte in the buffer.
                val selectByte = data[pos++].toInt() and 0xff

                var found = false
                for (i in 0 until byte) {
                    if (selectByte == options.trie[trie + i]) {
                        val prefix = options.trie[trie + byte + i]
                        // Advance to another segment if this one's exhausted.
                        if (pos == limit) {
                            seg = seg!!.next!!
                            pos = seg.pos
                            limit = seg.limit
                            data = seg.data
                            if (seg === head) {
                                seg = null
                            }
                        }
                        byte = prefix
                        found = true
                        break
                    }
                }
                if (!found)
                    return result
            }

            // A non-negative value is the final option. A negative one is a negated trie offset;
            // for example, -12 continues at index 12.
            if (byte >= 0) {
                return byte
            }
            trie = -byte // Continue at the next trie node.
        }
    }

    @JvmStatic
    fun readLine(source: SegmentBuffer, newline: Long): String {
        // newline is the index of '\n'. For "abc\r\n" with newline 4, byte 3 is '\r', so "abc" is
        // read and 2 bytes are skipped. A newline of 0 reads an empty line.
        return if (newline > 0 && source.getByte(newline - 1) == '\r'.code.toByte()) {
            // Read everything until '\r\n', then skip the '\r\n'.
            val result = source.readString(newline - 1, Charsets.UTF_8)
            source.skip(2L)
            result
        } else {
            // Read everything until '\n', then skip the '\n'.
            val result = source.readString(newline, Charsets.UTF_8)
            source.skip(1L)
            result
        }

    }
}
