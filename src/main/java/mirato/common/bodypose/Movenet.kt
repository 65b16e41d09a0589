/*
 * Bridges to the native yzhuabodypose library: loadModel takes an AssetManager and two int
 * options, and DetectYuv sends a byte frame with size, orientation, mode and thresholds and gets a
 * Posdata back. The enums hold keypoint groups, per-keypoint values and mode codes.
 */
package mirato.common.bodypose

import android.content.res.AssetManager

class Movenet {
    external fun loadModel(mgr: AssetManager?, modelid: Int, cpugpu: Int): Boolean
    /**
     * This overload forwards every argument and always sets isMirror to true.
     */
    fun DetectYuv(freame: ByteArray?, width: Int, height: Int, orientation: Int, type: Int,confidence:Float,zongtiao:Float,zitai:Float): Posdata {
        return DetectYuv(freame, width, height, orientation, true,type,confidence,zongtiao,zitai)
    }
    external fun DetectYuv(freame: ByteArray?, width: Int, height: Int, orientation: Int, isMirror: Boolean,type: Int,confidence:Float,zongtiao:Float,zitai:Float): Posdata
    companion object {
        /**
         * This runs during Movenet's class initialisation, so the library is linked before any
         * external method is called.
         */
        init {
            System.loadLibrary("yzhuabodypose")
        }
    }
    /**
     * Each array starts with a negative int like those in Posecolor, followed by keypoint indices
     * in the 0–16 range.
     */
    enum class Poseline(val index: Array<Int>) {
        lefhand(arrayOf(-0xffff01, 5, 7, 9)),
        righthand(arrayOf(-0xff0100, 6, 8, 10)),
        right(arrayOf(-0xff0100, 6, 12, 14, 16)),
        left(arrayOf(-0xffff01, 5, 11, 13, 15));
    }
    enum class Posecolor(val color: Int) {
        point_0(-0x10000),
        point_1(-0x10000),
        point_2(-0x10000),
        point_3(-0x10000),
        point_4(-0x10000),
        point_5(-0xff0100),
        point_6(-0xff0100),
        point_7(-0xff0100),
        point_8(-0xff0100),
        point_9(-0xff0100),
        point_10(-0xff0100),
        point_11(-0x100),
        point_12(-0xffff01),
        point_13(-0x100),
        point_14(-0xffff01),
        point_15(-0x100),
        point_16(-0xffff01);
    }

    enum  class Posetype(val type:Int){
        NULL(0),
        Taijie(1),
        Yangwo(2),
        Fuwocheng(3),
        Zongtiao(4),
        Zitai(5)
        }
    //设置抬头的角度，大于这个范围才判断为抬头   角度0（水平）-90（垂直）（鼻子看左右眼睛的线之间的角度）
    external fun setywjd(jiaodu1: Float,jiaodu2: Float)
    //设置俯卧撑的角度，小于这个范围才判断俯卧撑成功   角度(左右手与肩部组成的夹角)
    external fun setfwjd(jiaodu1: Float,jiaodu2: Float)
    external fun jiaodu(x0: Float, y0: Float, x1: Float, y1: Float, x2: Float, y2: Float): Float
    external fun initdata()
}
