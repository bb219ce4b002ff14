/*
 * Stand-in for the app's native core bradania_jni, which no registry serves (DESIGN.md, "Names
 * that stand for outside code", point 3). scripts/prepare.sh builds it into
 * target/native/libbradania_jni.so, so that BradaniaCore's System.loadLibrary("bradania_jni")
 * finds it. It stays thin: JNI_OnLoad registers the natives that the stand-in implements, and
 * each hands its byte arrays, with its own name, to
 * com.bradania.mendeley.core.NativeCoreStandIn.call(String, byte[], byte[], byte[]), which does
 * the work in Java. A native not registered here fails with UnsatisfiedLinkError, as it would
 * without the library.
 */
#include <jni.h>
#include <stddef.h>

#define CORE_CLASS "com/bradania/mendeley/core/BradaniaCore"
#define STAND_IN_CLASS "com/bradania/mendeley/core/NativeCoreStandIn"

static jclass stand_in;
static jmethodID stand_in_call;

/* Calls NativeCoreStandIn.call(op, a, b, c); a Java exception stays pending for the caller. */
static jbyteArray forward(JNIEnv *env, const char *op, jbyteArray a, jbyteArray b, jbyteArray c)
{
    jstring name = (*env)->NewStringUTF(env, op);
    if (name == NULL) {
        return NULL;
    }
    jobject out = (*env)->CallStaticObjectMethod(env, stand_in, stand_in_call, name, a, b, c);
    (*env)->DeleteLocalRef(env, name);
    return (jbyteArray) out;
}

/* One C function a native, by arity; the receiver is the class, or the object for instance natives. */
#define NATIVE0(n) \
    static jbyteArray JNICALL j_##n(JNIEnv *env, jobject self) \
    { (void) self; return forward(env, #n, NULL, NULL, NULL); }
#define NATIVE1(n) \
    static jbyteArray JNICALL j_##n(JNIEnv *env, jobject self, jbyteArray a) \
    { (void) self; return forward(env, #n, a, NULL, NULL); }
#define NATIVE2(n) \
    static jbyteArray JNICALL j_##n(JNIEnv *env, jobject self, jbyteArray a, jbyteArray b) \
    { (void) self; return forward(env, #n, a, b, NULL); }
#define NATIVE3(n) \
    static jbyteArray JNICALL j_##n(JNIEnv *env, jobject self, jbyteArray a, jbyteArray b, jbyteArray c) \
    { (void) self; return forward(env, #n, a, b, c); }

#define SIG0 "()[B"
#define SIG1 "([B)[B"
#define SIG2 "([B[B)[B"
#define SIG3 "([B[B[B)[B"
#define ENTRY(n, sig) { #n, sig, (void *) j_##n }

/* ULID */
NATIVE0(nativeUlid)
/* Annotations */
NATIVE1(nativeAnnotationsEmpty)
NATIVE1(nativeAnnotationsLoad)
NATIVE2(nativeAnnotationsAdd)
NATIVE2(nativeAnnotationsRename)
NATIVE2(nativeAnnotationsTakeOutMarginStamps)
NATIVE2(nativeAnnotationsDelete)
NATIVE2(nativeAnnotationsUpdateText)
NATIVE2(nativeAnnotationsSetColor)
NATIVE3(nativeAnnotationsResolve)
NATIVE2(nativeAnnotationsSetAnchors)
NATIVE2(nativeAnnotationsSetGlyphs)
NATIVE2(nativeAnnotationsSetLocalAnchors)
NATIVE1(nativeAnnotationsAnchors)
NATIVE2(nativeAnnotationsMoveSticky)
NATIVE2(nativeAnnotationsRestore)
NATIVE3(nativeAnnotationsRevert)
/* Sync */
NATIVE2(nativeSyncApply)
NATIVE2(nativeSyncCreateBody)
NATIVE2(nativeSyncMergeRemote)
NATIVE1(nativeSyncPendingPushes)
NATIVE2(nativeSyncPlanDeletes)
NATIVE2(nativeSyncUpdateBody)
/* Ink */
NATIVE1(nativeInkEmpty)
NATIVE1(nativeInkLoad)
NATIVE2(nativeMergeInk)
NATIVE2(nativeMergeInkRound)
NATIVE1(nativeInkFoldGenerations)
NATIVE2(nativeInkAddStroke)
NATIVE2(nativeInkRemoveStroke)
NATIVE2(nativeInkWithoutNotes)
NATIVE2(nativeInkSetReadingState)
NATIVE2(nativeInkFoldReadingState)
NATIVE2(nativeInkSameContent)
NATIVE3(nativeArchiveMake)
/* Translation */
NATIVE1(nativeTranslationKey)
NATIVE2(nativeTranslationShareMerge)

static const JNINativeMethod methods[] = {
    ENTRY(nativeUlid, SIG0),
    ENTRY(nativeAnnotationsEmpty, SIG1),
    ENTRY(nativeAnnotationsLoad, SIG1),
    ENTRY(nativeAnnotationsAdd, SIG2),
    ENTRY(nativeAnnotationsRename, SIG2),
    ENTRY(nativeAnnotationsTakeOutMarginStamps, SIG2),
    ENTRY(nativeAnnotationsDelete, SIG2),
    ENTRY(nativeAnnotationsUpdateText, SIG2),
    ENTRY(nativeAnnotationsSetColor, SIG2),
    ENTRY(nativeAnnotationsResolve, SIG3),
    ENTRY(nativeAnnotationsSetAnchors, SIG2),
    ENTRY(nativeAnnotationsSetGlyphs, SIG2),
    ENTRY(nativeAnnotationsSetLocalAnchors, SIG2),
    ENTRY(nativeAnnotationsAnchors, SIG1),
    ENTRY(nativeAnnotationsMoveSticky, SIG2),
    ENTRY(nativeAnnotationsRestore, SIG2),
    ENTRY(nativeAnnotationsRevert, SIG3),
    ENTRY(nativeSyncApply, SIG2),
    ENTRY(nativeSyncCreateBody, SIG2),
    ENTRY(nativeSyncMergeRemote, SIG2),
    ENTRY(nativeSyncPendingPushes, SIG1),
    ENTRY(nativeSyncPlanDeletes, SIG2),
    ENTRY(nativeSyncUpdateBody, SIG2),
    ENTRY(nativeInkEmpty, SIG1),
    ENTRY(nativeInkLoad, SIG1),
    ENTRY(nativeMergeInk, SIG2),
    ENTRY(nativeMergeInkRound, SIG2),
    ENTRY(nativeInkFoldGenerations, SIG1),
    ENTRY(nativeInkAddStroke, SIG2),
    ENTRY(nativeInkRemoveStroke, SIG2),
    ENTRY(nativeInkWithoutNotes, SIG2),
    ENTRY(nativeInkSetReadingState, SIG2),
    ENTRY(nativeInkFoldReadingState, SIG2),
    ENTRY(nativeInkSameContent, SIG2),
    ENTRY(nativeArchiveMake, SIG3),
    ENTRY(nativeTranslationKey, SIG1),
    ENTRY(nativeTranslationShareMerge, SIG2),
};

/*
 * FindClass here uses the class loader of the class that called System.loadLibrary
 * (BradaniaCore's, Robolectric's sandbox loader under tests), so both classes are that loader's.
 */
JNIEXPORT jint JNICALL JNI_OnLoad(JavaVM *vm, void *reserved)
{
    (void) reserved;
    JNIEnv *env;
    if ((*vm)->GetEnv(vm, (void **) &env, JNI_VERSION_1_6) != JNI_OK) {
        return JNI_ERR;
    }
    jclass core = (*env)->FindClass(env, CORE_CLASS);
    if (core == NULL) {
        return JNI_ERR;
    }
    jclass local = (*env)->FindClass(env, STAND_IN_CLASS);
    if (local == NULL) {
        return JNI_ERR;
    }
    stand_in = (jclass) (*env)->NewGlobalRef(env, local);
    (*env)->DeleteLocalRef(env, local);
    stand_in_call = (*env)->GetStaticMethodID(env, stand_in, "call",
            "(Ljava/lang/String;[B[B[B)[B");
    if (stand_in_call == NULL) {
        return JNI_ERR;
    }
    if ((*env)->RegisterNatives(env, core, methods, (jint) (sizeof(methods) / sizeof(methods[0]))) != 0) {
        return JNI_ERR;
    }
    (*env)->DeleteLocalRef(env, core);
    return JNI_VERSION_1_6;
}
