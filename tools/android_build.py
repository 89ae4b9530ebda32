#!/usr/bin/env python3
"""Android part of the Maven build (run by exec-maven-plugin in generate-sources).

1. Unpacks every AAR on the class path (target/aar-classpath.txt, written by maven-dependency-plugin):
   its classes.jar and libs/*.jar go into target/classes (test-only AARs into target/test-classes).
2. Links the app's resources with those of the AARs by Debian's aapt2 against framework-res.apk into
   target/app-res.apk (the resource package Robolectric reads), the app's R (final ids) and an R for
   each library package (from the library's R.txt, with the ids of this link).
"""
import os
import re
import shutil
import subprocess
import sys
import zipfile

TOP = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
TARGET = os.path.join(TOP, 'target')
WORK = os.path.join(TARGET, 'android')
GEN = os.path.join(TARGET, 'generated-sources', 'r')
APP_RES = os.path.join(TOP, 'src', 'main', 'res')
ASSETS = os.path.join(TOP, 'src', 'main', 'assets')
MANIFEST = os.path.join(TOP, 'src', 'main', 'AndroidManifest.xml')


def read_classpath(name):
    path = os.path.join(TARGET, name)
    if not os.path.exists(path):
        return []
    text = open(path).read().strip()
    return [p for p in text.split(os.pathsep) if p.endswith('.aar')]


def unpack(aar, dest_classes):
    name = os.path.basename(aar)[:-4]
    out = os.path.join(WORK, 'aar', name)
    stamp = os.path.join(out, '.stamp')
    if not os.path.exists(stamp):
        shutil.rmtree(out, ignore_errors=True)
        with zipfile.ZipFile(aar) as z:
            z.extractall(out)
        open(stamp, 'w').close()
    classes_stamp = os.path.join(dest_classes, '.aar-' + name)
    if not os.path.exists(classes_stamp):
        jars = [os.path.join(out, 'classes.jar')]
        libs = os.path.join(out, 'libs')
        if os.path.isdir(libs):
            jars += [os.path.join(libs, j) for j in sorted(os.listdir(libs)) if j.endswith('.jar')]
        for jar in jars:
            if os.path.exists(jar):
                with zipfile.ZipFile(jar) as z:
                    for member in z.namelist():
                        if member.startswith('META-INF/') and not member.startswith('META-INF/services/'):
                            continue
                        z.extract(member, dest_classes)
        os.makedirs(dest_classes, exist_ok=True)
        open(classes_stamp, 'w').close()
    return out


def newest(path):
    latest = 0
    for root, _, files in os.walk(path):
        for f in files:
            latest = max(latest, os.path.getmtime(os.path.join(root, f)))
    return latest


def compile_res(res_dir, flat):
    if os.path.exists(flat) and os.path.getmtime(flat) >= newest(res_dir):
        return
    subprocess.run(['aapt2', 'compile', '--dir', res_dir, '-o', flat], check=True)


def library_package(aar_dir):
    text = open(os.path.join(aar_dir, 'AndroidManifest.xml'), encoding='utf-8').read()
    return re.search(r'package="([^"]+)"', text).group(1)


def parse_symbols(path):
    """R.txt lines: '<type> <kind> <name> <value>'."""
    symbols = {}
    for line in open(path, encoding='utf-8'):
        parts = line.split(None, 3)
        if len(parts) == 4:
            symbols[(parts[1], parts[2])] = (parts[0], parts[3].strip())
    return symbols


def write_library_r(package, lib_symbols, app_symbols):
    kinds = {}
    for (kind, name) in lib_symbols:
        if (kind, name) in app_symbols:
            kinds.setdefault(kind, []).append((name,) + app_symbols[(kind, name)])
    lines = ['package %s;' % package, '', 'public final class R {']
    for kind in sorted(kinds):
        lines.append('  public static final class %s {' % kind)
        for name, jtype, value in sorted(kinds[kind]):
            if jtype == 'int[]':
                value = 'new int[] ' + value
            lines.append('    public static %s %s = %s;' % (jtype, name, value))
        lines.append('  }')
    lines.append('}')
    folder = os.path.join(GEN, *package.split('.'))
    os.makedirs(folder, exist_ok=True)
    open(os.path.join(folder, 'R.java'), 'w').write('\n'.join(lines) + '\n')


def main():
    framework = sys.argv[1]
    os.makedirs(WORK, exist_ok=True)
    classes = os.path.join(TARGET, 'classes')
    test_classes = os.path.join(TARGET, 'test-classes')
    main_aars = read_classpath('aar-classpath.txt')
    test_aars = [a for a in read_classpath('aar-test-classpath.txt') if a not in main_aars]
    libraries = [unpack(a, classes) for a in main_aars]
    for a in test_aars:
        unpack(a, test_classes)

    flats = []
    for lib in libraries:
        res = os.path.join(lib, 'res')
        if os.path.isdir(res) and os.listdir(res):
            flat = os.path.join(WORK, os.path.basename(lib) + '.flata')
            compile_res(res, flat)
            flats.append(flat)
    # later overlays win: the libraries in reverse class-path order, the app last
    flats.reverse()
    if os.path.isdir(APP_RES):
        flat = os.path.join(WORK, 'app.flata')
        compile_res(APP_RES, flat)
        flats.append(flat)

    shutil.rmtree(GEN, ignore_errors=True)
    os.makedirs(GEN)
    symbols = os.path.join(WORK, 'R.txt')
    cmd = ['aapt2', 'link', '-I', framework, '--manifest', MANIFEST, '--auto-add-overlay',
           '-o', os.path.join(TARGET, 'app-res.apk'), '--java', GEN, '--output-text-symbols', symbols]
    if os.path.isdir(ASSETS):
        cmd += ['-A', ASSETS]
    for flat in flats:
        cmd += ['-R', flat]
    subprocess.run(cmd, check=True)

    app_symbols = parse_symbols(symbols)
    for lib in libraries:
        r_txt = os.path.join(lib, 'R.txt')
        if os.path.exists(r_txt) and os.path.getsize(r_txt):
            write_library_r(library_package(lib), parse_symbols(r_txt), app_symbols)


if __name__ == '__main__':
    main()
