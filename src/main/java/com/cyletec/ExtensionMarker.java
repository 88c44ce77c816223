package com.cyletec;

interface ExtensionMarker {}
