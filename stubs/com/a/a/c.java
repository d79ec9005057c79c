// Stand-in for the analytics SDK's online-config listener (UMeng UmengOnlineConfigureListener, obfuscated).
package com.a.a;

import org.json.JSONObject;

public interface c {
    void a(JSONObject data);
}
