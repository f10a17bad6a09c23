#!/usr/bin/env python3
"""Build step run by Maven in the initialize phase (see pom.xml).

1. Unpacks each AAR that maven-dependency-plugin copied into target/aars: its classes.jar (and
   libs/*.jar) into target/classes, its res/ into target/aar-res/<name> with the three rewrites
   that Debian's aapt 10 needs.  Test-only AARs (target/aars-test) go into target/test-classes.
2. Runs aapt over src/main/res and the libraries' res/: R.java for the app and each library
   package into target/generated-sources/r, and target/resources.ap_; beside the app's R, the
   BuildConfig that an Android (release) build makes, with the manifest's version.
3. Writes com/android/tools/test_config.properties for Robolectric.
4. Lays out target/staged: links to every source under src/main/java and stubs/ (but the server
   stand-in, which is test code) that the pom's left.out list doesn't name.

Usage: prepare.py <app package> <left-out list>
"""
import os
import re
import shutil
import subprocess
import sys
import zipfile

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
TARGET = os.path.join(ROOT, 'target')
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
# Packages whose R the code reads without their artifact being needed for classes.
EXTRA_R = ['com.razorpay', 'com.karumi.dexter', 'com.amazonaws.mobile.client', 'com.amplifyframework.core',
           'com.amplifyframework.storage.s3']


def unpack_jar(data, dest):
    import io
    with zipfile.ZipFile(io.BytesIO(data)) as jar:
        for name in jar.namelist():
            # Kotlin needs META-INF/*.kotlin_module to see a library's top-level functions.
            if name.endswith('/') or (name.startswith('META-INF/') and not name.endswith('.kotlin_module')):
                continue
            out = os.path.join(dest, name)
            os.makedirs(os.path.dirname(out), exist_ok=True)
            with open(out, 'wb') as f:
                f.write(jar.read(name))


def rewrite_res(src, dest):
    for base, _, files in os.walk(src):
        rel = os.path.relpath(base, src)
        os.makedirs(os.path.join(dest, rel), exist_ok=True)
        for name in files:
            path = os.path.join(base, name)
            out = os.path.join(dest, rel, name)
            if not name.endswith('.xml'):
                shutil.copyfile(path, out)
                continue
            text = open(path, encoding='utf-8').read()
            text = re.sub(r'<id name="([^"]*)"\s*/>', r'<item type="id" name="\1"/>', text)
            text = re.sub(r'<attr format="[^"]*" (name="android:[^"]*")', r'<attr \1', text)
            text = re.sub(r'(<attr name="android:[^"]*")\s+format="[^"]*"', r'\1', text)
            if rel.startswith('layout'):
                text = text.replace('"@id/', '"@+id/')
            with open(out, 'w', encoding='utf-8') as f:
                f.write(text)


def unpack_aars(folder, classes, res_root):
    """Returns the (package, res dir) of each AAR in folder."""
    found = []
    if not os.path.isdir(folder):
        return found
    for name in sorted(os.listdir(folder)):
        if not name.endswith('.aar'):
            continue
        aar_path = os.path.join(folder, name)
        stamp = os.path.join(TARGET, 'aar-stamps', name)
        res_dir = os.path.join(res_root, name[:-4])
        with zipfile.ZipFile(aar_path) as aar:
            manifest = aar.read('AndroidManifest.xml').decode('utf-8', 'replace')
            package = re.search(r'package="([^"]+)"', manifest).group(1)
            if not os.path.exists(stamp):
                for entry in aar.namelist():
                    if entry == 'classes.jar' or (entry.startswith('libs/') and entry.endswith('.jar')):
                        unpack_jar(aar.read(entry), classes)
                has_res = any(e.startswith('res/') and not e.endswith('/') for e in aar.namelist())
                if has_res:
                    raw = os.path.join(TARGET, 'aar-raw', name[:-4])
                    shutil.rmtree(raw, ignore_errors=True)
                    for entry in aar.namelist():
                        if entry.startswith('res/') and not entry.endswith('/'):
                            aar.extract(entry, raw)
                    shutil.rmtree(res_dir, ignore_errors=True)
                    rewrite_res(os.path.join(raw, 'res'), res_dir)
                os.makedirs(os.path.dirname(stamp), exist_ok=True)
                open(stamp, 'w').close()
        found.append((package, res_dir if os.path.isdir(res_dir) else None))
    return found


def run_aapt(package, libs):
    gen = os.path.join(TARGET, 'generated-sources', 'r')
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    packages = []
    for pkg, _ in libs:
        if pkg != package and pkg not in packages:
            packages.append(pkg)
    packages += [p for p in EXTRA_R if p not in packages]
    cmd = ['aapt', 'package', '-f', '-m', '-J', gen,
           '-M', os.path.join(ROOT, 'src/main/AndroidManifest.xml'),
           '-S', os.path.join(ROOT, 'src/main/res')]
    for _, res in libs:
        if res:
            cmd += ['-S', res]
    cmd += ['--auto-add-overlay', '--extra-packages', ':'.join(packages),
            '-I', FRAMEWORK, '-F', os.path.join(TARGET, 'resources.ap_')]
    assets = os.path.join(ROOT, 'src/main/assets')
    if os.path.isdir(assets):
        cmd += ['-A', assets]
    subprocess.run(cmd, check=True)


def write_build_config(package):
    """BuildConfig of the app's package, as an Android build makes it (a release build: a debug one
    has the Razorpay checkout check its version against a site outside this machine)."""
    manifest = open(os.path.join(ROOT, 'src/main/AndroidManifest.xml'), encoding='utf-8').read()
    code = re.search(r'android:versionCode="([^"]+)"', manifest).group(1)
    name = re.search(r'android:versionName="([^"]+)"', manifest).group(1)
    folder = os.path.join(TARGET, 'generated-sources', 'r', *package.split('.'))
    with open(os.path.join(folder, 'BuildConfig.java'), 'w') as f:
        f.write('package %s;\n\n' % package)
        f.write('public final class BuildConfig {\n')
        f.write('    public static final boolean DEBUG = false;\n')
        f.write('    public static final String APPLICATION_ID = "%s";\n' % package)
        f.write('    public static final String BUILD_TYPE = "release";\n')
        f.write('    public static final int VERSION_CODE = %s;\n' % code)
        f.write('    public static final String VERSION_NAME = "%s";\n' % name)
        f.write('}\n')


def write_test_config(package):
    folder = os.path.join(TARGET, 'test-classes', 'com', 'android', 'tools')
    os.makedirs(folder, exist_ok=True)
    with open(os.path.join(folder, 'test_config.properties'), 'w') as f:
        f.write('android_merged_manifest=%s\n' % os.path.join(ROOT, 'src/main/AndroidManifest.xml'))
        f.write('android_resource_apk=%s\n' % os.path.join(TARGET, 'resources.ap_'))
        f.write('android_merged_assets=%s\n' % os.path.join(ROOT, 'src/main/assets'))
        f.write('android_custom_package=%s\n' % package)


def lay_out_sources(staged):
    dest = os.path.join(TARGET, 'staged')
    shutil.rmtree(dest, ignore_errors=True)
    left_out = [s.rstrip('/') for s in staged]
    for root, prefix in ((os.path.join(ROOT, 'src/main/java'), ''), (os.path.join(ROOT, 'stubs'), 'stubs/')):
        for base, dirs, files in os.walk(root):
            if prefix and base == root:
                dirs[:] = [d for d in dirs if d != 'server']  # the server stand-in is test code
            for name in files:
                if not name.endswith(('.java', '.kt')):
                    continue
                path = os.path.join(base, name)
                rel = prefix + os.path.relpath(path, root)
                if any(rel == s or rel.startswith(s + '/') for s in left_out):
                    continue
                out = os.path.join(dest, os.path.relpath(path, root))
                os.makedirs(os.path.dirname(out), exist_ok=True)
                os.symlink(path, out)


def main():
    package = sys.argv[1]
    staged = sys.argv[2].split() if len(sys.argv) > 2 else []
    libs = unpack_aars(os.path.join(TARGET, 'aars'), os.path.join(TARGET, 'classes'),
                       os.path.join(TARGET, 'aar-res'))
    main_names = set(os.listdir(os.path.join(TARGET, 'aars'))) if os.path.isdir(os.path.join(TARGET, 'aars')) else set()
    test_only = os.path.join(TARGET, 'aars-test-only')
    shutil.rmtree(test_only, ignore_errors=True)
    os.makedirs(test_only)
    test_dir = os.path.join(TARGET, 'aars-test')
    if os.path.isdir(test_dir):
        for name in os.listdir(test_dir):
            if name not in main_names:
                shutil.copyfile(os.path.join(test_dir, name), os.path.join(test_only, name))
    unpack_aars(test_only, os.path.join(TARGET, 'test-classes'), os.path.join(TARGET, 'aar-res-test'))
    run_aapt(package, libs)
    write_build_config(package)
    write_test_config(package)
    lay_out_sources(staged)


if __name__ == '__main__':
    main()
