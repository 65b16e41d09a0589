// Stand-in for the MoveNet network, not to be had here: keypoint i (0 to 16) is the pixel of the
// Y plane of luma 200 + i, score 1; with none, (0, 0), score 0.
#include <algorithm>
static void movenet_detect(const unsigned char* y, int w, int h, float k[17][3]) {
    std::fill_n(*k, 51, 0.f);
    for (int p = 0, i; p < w * h; p++)
        if ((i = y[p] - 200) >= 0 && i < 17) k[i][0] = p % w, k[i][1] = p / w, k[i][2] = 1;
}
