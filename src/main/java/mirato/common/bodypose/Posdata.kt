/*
 * Holds one detection result: an optional list of keypoints with x, y and confidence, plus
 * exercise flags and a jump value.
 */
package mirato.common.bodypose

import java.util.ArrayList

class Posdata {
    //poedata
    var pos: ArrayList<Pos>? = null
    //抬头
    var taijie = false
    //仰卧起坐
    var yangwo = false
    //俯卧撑
    var fuwocheng = false
    //站立纵跳
    var zongtiao = 0f
    //自由姿态
    var  zitai = false
    class Pos {
        var x = 0f
        var y = 0f
        var confidence = 0f
    }
}
