package mirato.common.bodypose

import org.junit.Assert.*
import org.junit.Test

// body.nv21: 12 x 16 NV21, keypoint i at luma 200 + i: nose (8, 4), 90 degrees at the left eye
// and elbows, 135 at the left hip, ankles on row 15
class MovenetTest {
    private val frame = javaClass.getResource("/body.nv21")!!.readBytes()

    @Test
    fun loadsAndFindsKeypoints() = with(Movenet()) {
        assertTrue(loadModel(null, 0, 0))
        assertFalse(loadModel(null, 2, 0))
        assertNull(DetectYuv(frame, 12, 16, 90, 5, 0f, 0f, 0f).pos)
        loadModel(null, 0, 0)
        frame[33] = 0 // no left ear
        val pose = DetectYuv(frame, 12, 16, 90, 5, 1f, 0f, 0f) // under confidence: nothing judged
        // Mirroring flips x across width 16: 15 - 11 = 4.
        val pos = pose.pos!! // nose turned to (11, 8) of 16 x 12, then mirrored
        assertEquals("4.0 8.0 1.0 0.0 false 90.0",
            "${pos[0].x} ${pos[0].y} ${pos[0].confidence} ${pos[3].confidence} ${pose.zitai} ${jiaodu(1f, 0f, 0f, 0f, 0f, 1f)}")
    }

    @Test
    fun judgesEachType() = with(Movenet()) {
        fun detect(type: Int) = DetectYuv(frame, 12, 16, 0, type, 0f, 2f, 1f)
        loadModel(null, 1, 0)
        setywjd(60f, 100f)
        setfwjd(100f, 100f)
        // Runs with the ankle still on row 15, before the move that gives the 6.0 jump.
        detect(4)
        // Index 188 is row 15, column 8 of the luma plane; 116 is row 9 there, and 215 marks
        // keypoint 15.
        frame[188] = 0 // the left ankle up 6 rows
        frame[116] = 215.toByte()
        val jump = detect(4).zongtiao
        initdata()
        assertEquals("true false true true 6.0 0.0",
            "${detect(1).taijie} ${detect(2).yangwo} ${detect(3).fuwocheng} ${detect(5).zitai} $jump ${detect(4).zongtiao}")
    }
}
