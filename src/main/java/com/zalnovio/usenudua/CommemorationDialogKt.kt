package com.zalnovio.usenudua
