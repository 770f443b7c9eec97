/*
 * String-to-String HashMap that fills itself at construction through five put calls, each key and
 * value coming from StringDecoder.decode; equal decoded keys would overwrite earlier entries.
 */
package com.garsarix;

import java.util.HashMap;

import unnamed.StringDecoder;

class DefaultStringMap extends HashMap<String, String> {
	DefaultStringMap() {
		put(StringDecoder.decode(""), StringDecoder.decode(""));
		put(StringDecoder.decode(""), StringDecoder.decode(""));
		put(StringDecoder.decode(""), StringDecoder.decode(""));
		put(StringDecoder.decode(""), StringDecoder.decode(""));
		put(StringDecoder.decode(""), StringDecoder.decode(""));
	}
}
