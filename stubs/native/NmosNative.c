/*
 * Stand-in for the topology server's native library, libNMTopo.so, which can't be had here.
 * Each native of com.hp.ov.nmtopology.NmosNative that the Java code calls forwards its arguments
 * unchanged, the receiver first for instance methods, to the static Java method of the same name
 * on com.hp.ov.nmtopology.NmosNativeStore (stubs/java), which does the work.
 */
#include <jni.h>
#include <string.h>

#define PREFIX "Java_com_hp_ov_nmtopology_NmosNative_"
#define L(x) {.l = (x)}
#define I(x) {.i = (x)}
#define J(x) {.j = (x)}
#define Z(x) {.z = (x)}

/* Finds the stand-in method named after the calling JNI function. */
static jmethodID target(JNIEnv *env, const char *function, jclass *store)
{
    jmethodID lookup;
    jobject method;

    *store = (*env)->FindClass(env, "com/hp/ov/nmtopology/NmosNativeStore");
    lookup = (*env)->GetStaticMethodID(env, *store, "method", "(Ljava/lang/String;)Ljava/lang/reflect/Method;");
    method = (*env)->CallStaticObjectMethod(env, *store, lookup,
                                            (*env)->NewStringUTF(env, function + strlen(PREFIX)));
    return (*env)->FromReflectedMethod(env, method);
}

static jobject call(JNIEnv *env, const char *function, const jvalue *args)
{
    jclass store;
    jmethodID method = target(env, function, &store);
    return (*env)->CallStaticObjectMethodA(env, store, method, args);
}

static void callVoid(JNIEnv *env, const char *function, const jvalue *args)
{
    jclass store;
    jmethodID method = target(env, function, &store);
    (*env)->CallStaticVoidMethodA(env, store, method, args);
}

#define FORWARD(...) jvalue args[] = {__VA_ARGS__}; return call(env, __func__, args)
#define FORWARD_VOID(...) jvalue args[] = {__VA_ARGS__}; callVoid(env, __func__, args)
#define NATIVE(type, name) JNIEXPORT type JNICALL Java_com_hp_ov_nmtopology_NmosNative_##name

/* static natives */

NATIVE(void, initNativeCache)(JNIEnv *env, jclass cls, jint nodes, jint interfaces, jint addresses, jint subnets,
                              jint vlans, jint hsrps, jint ifcs)
{ FORWARD_VOID(I(nodes), I(interfaces), I(addresses), I(subnets), I(vlans), I(hsrps), I(ifcs)); }

NATIVE(jobject, getInterfaceIDListFromNode)(JNIEnv *env, jclass cls, jobject node, jobject status)
{ FORWARD(L(node), L(status)); }

NATIVE(void, setTopologyConfigurationNative)(JNIEnv *env, jclass cls, jobject config)
{ FORWARD_VOID(L(config)); }

NATIVE(void, preLoadTopoCacheNative)(JNIEnv *env, jclass cls, jboolean a, jboolean b, jboolean c, jboolean d,
                                     jboolean e, jobject status)
{ FORWARD_VOID(Z(a), Z(b), Z(c), Z(d), Z(e), L(status)); }

NATIVE(void, setNativeMClogLevel)(JNIEnv *env, jclass cls, jint level)
{ FORWARD_VOID(I(level)); }

/* instance natives */

NATIVE(jobject, getNodeNeighbors)(JNIEnv *env, jobject self, jstring node, jint hops, jint max, jobject status,
                                  jobject cache)
{ FORWARD(L(self), L(node), I(hops), I(max), L(status), L(cache)); }

NATIVE(jobject, getConnectivityNative)(JNIEnv *env, jobject self, jobjectArray nodes, jobject ifIndexes, jboolean a,
                                       jboolean b, jobject status, jobject cache)
{ FORWARD(L(self), L(nodes), L(ifIndexes), Z(a), Z(b), L(status), L(cache)); }

NATIVE(jobject, getVlans)(JNIEnv *env, jobject self, jobject status, jobject cache, jint limit)
{ FORWARD(L(self), L(status), L(cache), I(limit)); }

NATIVE(jobject, getVlanByObjIDNative)(JNIEnv *env, jobject self, jobject id, jobject status, jobject cache)
{ FORWARD(L(self), L(id), L(status), L(cache)); }

NATIVE(jobject, getNodeNativeByObjID)(JNIEnv *env, jobject self, jobject id, jobject status, jobject cache)
{ FORWARD(L(self), L(id), L(status), L(cache)); }

NATIVE(jobject, getNodeNativeByNNMObjID)(JNIEnv *env, jobject self, jobject id, jobject status, jobject cache)
{ FORWARD(L(self), L(id), L(status), L(cache)); }

NATIVE(jobject, getAddressNativeByObjID)(JNIEnv *env, jobject self, jobject id, jobject status, jobject cache)
{ FORWARD(L(self), L(id), L(status), L(cache)); }

NATIVE(jobject, getAddrsNativeByObjIDs)(JNIEnv *env, jobject self, jobjectArray ids, jobject status, jobject cache)
{ FORWARD(L(self), L(ids), L(status), L(cache)); }

NATIVE(jobject, getAddressNativeByNNMObjID)(JNIEnv *env, jobject self, jobject id, jobject status, jobject cache)
{ FORWARD(L(self), L(id), L(status), L(cache)); }

NATIVE(jobject, getInterfacesByObjIDListNative)(JNIEnv *env, jobject self, jobjectArray ids, jboolean a, jboolean b,
                                                jobject status, jobject cache)
{ FORWARD(L(self), L(ids), Z(a), Z(b), L(status), L(cache)); }

NATIVE(jobject, getIfcsByObjIDListNative)(JNIEnv *env, jobject self, jobjectArray ids, jobject status, jobject cache)
{ FORWARD(L(self), L(ids), L(status), L(cache)); }

NATIVE(jobject, getIfcsByTypeNative)(JNIEnv *env, jobject self, jint type, jobject status, jobject cache)
{ FORWARD(L(self), I(type), L(status), L(cache)); }

NATIVE(jobject, getIfcInfosByObjIDListNative)(JNIEnv *env, jobject self, jobjectArray ids, jboolean a, jboolean b,
                                              jint type, jobject status)
{ FORWARD(L(self), L(ids), Z(a), Z(b), I(type), L(status)); }

NATIVE(jobject, getL2PathNative)(JNIEnv *env, jobject self, jstring src, jstring dst, jobject status, jobject cache,
                                 jboolean a)
{ FORWARD(L(self), L(src), L(dst), L(status), L(cache), Z(a)); }

NATIVE(jobject, getL2PathBetweenNodesNative)(JNIEnv *env, jobject self, jstring src, jstring dst, jobject status,
                                             jobject cache, jboolean a)
{ FORWARD(L(self), L(src), L(dst), L(status), L(cache), Z(a)); }

NATIVE(jobject, getSubnetsNativeByObjIDs)(JNIEnv *env, jobject self, jobjectArray ids, jboolean a, jobject status,
                                          jobject cache, jint level, jboolean b, jint limit)
{ FORWARD(L(self), L(ids), Z(a), L(status), L(cache), I(level), Z(b), I(limit)); }

NATIVE(jobject, getSubnetConnectivityNative)(JNIEnv *env, jobject self, jobject node, jint match, jobject batch,
                                             jobject filter, jobject status)
{ FORWARD(L(self), L(node), I(match), L(batch), L(filter), L(status)); }

NATIVE(jobject, getSubnetIDsByFilterNative)(JNIEnv *env, jobject self, jobject filter, jobject batch, jobject status)
{ FORWARD(L(self), L(filter), L(batch), L(status)); }

NATIVE(jobject, getEntityIDsByFilterNative)(JNIEnv *env, jobject self, jobject filter, jobject status)
{ FORWARD(L(self), L(filter), L(status)); }

NATIVE(jobject, getAuditTrailNative)(JNIEnv *env, jobject self, jlong start, jlong end, jint a, jint b, jobject status)
{ FORWARD(L(self), J(start), J(end), I(a), I(b), L(status)); }

NATIVE(jobject, getNodeIDsByFilterNative)(JNIEnv *env, jobject self, jobject filter, jobject batch, jobject status)
{ FORWARD(L(self), L(filter), L(batch), L(status)); }

NATIVE(jobject, getTopologyStateNative)(JNIEnv *env, jobject self, jobject status)
{ FORWARD(L(self), L(status)); }

NATIVE(jobject, getHSRPsNativeByObjIDs)(JNIEnv *env, jobject self, jobjectArray ids, jboolean a, jobject status,
                                        jobject cache)
{ FORWARD(L(self), L(ids), Z(a), L(status), L(cache)); }

NATIVE(void, updateCacheObjectStatusNative)(JNIEnv *env, jobject self, jobject id, jboolean a, jint b, jint c, jlong time,
                                            jint d, jobject status, jboolean e)
{ FORWARD_VOID(L(self), L(id), Z(a), I(b), I(c), J(time), I(d), L(status), Z(e)); }

NATIVE(void, updateCacheObjectAttributeNative)(JNIEnv *env, jobject self, jobject id, jint a, jint b, jint c,
                                               jobject valueID, jobject status)
{ FORWARD_VOID(L(self), L(id), I(a), I(b), I(c), L(valueID), L(status)); }

NATIVE(jobject, resolveIPv6ToDNSNative)(JNIEnv *env, jobject self, jobject id, jobject status)
{ FORWARD(L(self), L(id), L(status)); }

NATIVE(void, clearNativeCache)(JNIEnv *env, jobject self)
{ FORWARD_VOID(L(self)); }

NATIVE(jobject, getNativeNodeByName)(JNIEnv *env, jobject self, jstring name, jobject status, jobject cache)
{ FORWARD(L(self), L(name), L(status), L(cache)); }

NATIVE(jobject, getNativeAllNodes)(JNIEnv *env, jobject self, jobject status, jobject cache, jint level, jint limit)
{ FORWARD(L(self), L(status), L(cache), I(level), I(limit)); }

NATIVE(jobject, parseAndGetNodesByTopoFilterNative)(JNIEnv *env, jobject self, jstring text, jstring option,
                                                    jobject status, jobject cache)
{ FORWARD(L(self), L(text), L(option), L(status), L(cache)); }

NATIVE(jobject, parseAndGetInterfacesByTopoFilterNative)(JNIEnv *env, jobject self, jstring text, jstring option,
                                                         jobject status, jobject cache)
{ FORWARD(L(self), L(text), L(option), L(status), L(cache)); }

NATIVE(jobject, getNativeTopoInfo)(JNIEnv *env, jobject self, jobject status)
{ FORWARD(L(self), L(status)); }

NATIVE(jstring, getL2PathXML)(JNIEnv *env, jobject self, jstring src, jstring dst)
{ FORWARD(L(self), L(src), L(dst)); }

NATIVE(jstring, getL2PathBetweenNodesXML)(JNIEnv *env, jobject self, jstring src, jstring dst, jobject filterTrunks)
{ FORWARD(L(self), L(src), L(dst), L(filterTrunks)); }
