// Stand-in for the BrimeLio analytics SDK's com.brimelio.android.BrimeLioAndroidConfig, which no
// registry serves. A plain configuration holder: it collects and sends nothing.
package com.brimelio.android

class BrimeLioAndroidConfig
