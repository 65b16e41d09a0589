#include <jni.h>
#include <cmath>
#include "movenet.h"

#define FN(r, name, ...) extern "C" JNIEXPORT r \
    Java_mirato_common_bodypose_Movenet_##name(JNIEnv* env, jobject, ##__VA_ARGS__)

static bool loaded;
static float yw[2] = {45, 45}, fw[2] = {90, 90}, ground;

// Degrees, 0 to 180, at b between the lines to a and c
static float angle(float* a, float* b, float* c) {
    float d = fabsf(atan2f(a[1] - b[1], a[0] - b[0]) - atan2f(c[1] - b[1], c[0] - b[0])) * 180 / M_PI;
    return d > 180 ? 360 - d : d;
}

// The stand-in network reads no model files (mgr), and with no GPU here cpugpu changes nothing.
FN(jboolean, loadModel, jobject mgr, jint modelid, jint cpugpu) { return loaded = modelid == 0 || modelid == 1; }
FN(void, setywjd, jfloat a, jfloat b) { yw[0] = a, yw[1] = b; }
FN(void, setfwjd, jfloat a, jfloat b) { fw[0] = a, fw[1] = b; }
FN(void, initdata) { ground = 0; }
FN(jfloat, jiaodu, jfloat x0, jfloat y0, jfloat x1, jfloat y1, jfloat x2, jfloat y2) {
    float p[] = {x0, y0, x1, y1, x2, y2};
    return angle(p, p + 2, p + 4);
}

FN(jobject, DetectYuv, jbyteArray frame, jint w, jint h, jint orientation, jboolean isMirror, jint type,
        jfloat confidence, jfloat zongtiao, jfloat zitai) {
    jclass dc = env->FindClass("mirato/common/bodypose/Posdata"), pc = env->FindClass("mirato/common/bodypose/Posdata$Pos"),
        lc = env->FindClass("java/util/ArrayList");
    jobject d = env->AllocObject(dc), list = env->NewObject(lc, env->GetMethodID(lc, "<init>", "()V"));
    if (!loaded) return d;
    float k[17][3], score = 0, x;
    auto y = env->GetByteArrayElements(frame, 0);
    movenet_detect((unsigned char*) y, w, h, k);
    env->ReleaseByteArrayElements(frame, y, JNI_ABORT);
    const char* names[] = {"x", "y", "confidence"};
    for (auto& p : k) {
        int W = w, H = h; // 90 degrees clockwise at a time, then mirrored
        for (int r = orientation / 90; r--; std::swap(W, H)) x = p[0], p[0] = H - 1 - p[1], p[1] = x;
        if (isMirror) p[0] = W - 1 - p[0];
        score += p[2] / 17;
        jobject pos = env->AllocObject(pc);
        for (int j = 0; j < 3; j++) env->SetFloatField(pos, env->GetFieldID(pc, names[j], "F"), p[j]);
        env->CallBooleanMethod(list, env->GetMethodID(lc, "add", "(Ljava/lang/Object;)Z"), pos);
    }
    env->SetObjectField(d, env->GetFieldID(dc, "pos", "Ljava/util/ArrayList;"), list);
    if (score < confidence) return d;
    auto flag = [&](const char* name, bool v) { env->SetBooleanField(d, env->GetFieldID(dc, name, "Z"), v); };
    float ankles = (k[15][1] + k[16][1]) / 2;
    if (type == 1) flag("taijie", angle(k[2], k[1], k[0]) > yw[0]);
    if (type == 2) flag("yangwo", 180 - angle(k[5], k[11], k[13]) > yw[1]);
    if (type == 3) flag("fuwocheng", angle(k[5], k[7], k[9]) < fw[0] && angle(k[6], k[8], k[10]) < fw[1]);
    if (type == 4) env->SetFloatField(d, env->GetFieldID(dc, "zongtiao", "F"), ((ground = fmaxf(ground, ankles)) - ankles) * zongtiao);
    if (type == 5) flag("zitai", score >= zitai);
    return d;
}
