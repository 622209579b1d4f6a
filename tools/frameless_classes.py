#!/usr/bin/env python3
"""Umeng's AAR ships Java 7 (version 51) classes without StackMapTable frames. Android's dexer does not need
them, but the JVM rejects such classes ("VerifyError: Expecting a stackmap frame"). Marking a frameless class
of an AAR as version 50 lets the JVM verify it by type inference, as it does for Java 6 classes.
usage: frameless_classes.py <target dir>   (patches target/classes/<entry> for the entries of target/aars/*/*.jar)"""
import glob, os, sys, zipfile
target = sys.argv[1]
jars = glob.glob(os.path.join(target, 'aars', '*', 'classes.jar')) + glob.glob(os.path.join(target, 'aars', '*', 'libs', '*.jar'))
for jar in jars:
    for name in zipfile.ZipFile(jar).namelist():
        path = os.path.join(target, 'classes', name)
        if not name.endswith('.class') or not os.path.isfile(path):
            continue
        with open(path, 'r+b') as f:
            b = f.read()
            if b[6:8] == b'\x00\x33' and b'StackMapTable' not in b:
                f.seek(7)
                f.write(b'\x32')
