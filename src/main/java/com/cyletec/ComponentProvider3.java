package com.cyletec;

import com.google.firebase.components.ComponentRegistrar;

import java.util.List;

public interface ComponentProvider3 {

    MultiRoleAdapter DEFAULT_REGISTRAR = new MultiRoleAdapter(14);

    List getComponents(ComponentRegistrar componentRegistrar);
}
