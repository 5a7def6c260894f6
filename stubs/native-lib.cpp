// Stand-in for the app's native library "native-lib", which hides the app's AdMob ids. This one
// holds no ad ids: StringADMobCode() returns seven "::"-separated placeholders, in the order
// FireBaseInitializeApp reads them (pub, app, banner, rectangle banner, interstitial, native, app open).
#include <jni.h>

extern "C" JNIEXPORT jstring JNICALL
Java_com_talverel_dev_hindispeech_FireBaseInitializeApp_StringADMobCode(JNIEnv *env, jobject) {
    return env->NewStringUTF("placeholder-pub::placeholder-app::placeholder-banner::placeholder-rectangle"
                             "::placeholder-interstitial::placeholder-native::placeholder-app-open");
}
