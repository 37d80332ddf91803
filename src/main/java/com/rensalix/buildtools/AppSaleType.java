package com.rensalix.buildtools;

/** How this build of the program is sold. */
public interface AppSaleType {
}
