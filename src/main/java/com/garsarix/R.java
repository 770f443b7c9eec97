package com.garsarix;

public final class R {}
