#!/usr/bin/env python3
"""Recomputes the pom's staged compile list (a developer's tool; the build doesn't run it).

Run `mvn -o initialize` first (so target/classes holds the libraries and R is made), then
`python3 build/staged.py [--write]`.  It compiles src/main/java and stubs/ with javac, without a
source path, drops every file that has an error and compiles again until what is left compiles;
the Kotlin files are tried the same way through kotlinc (the compiler that kotlin-maven-plugin
brings).  What is left out is printed, folders collapsed; --write puts it into pom.xml.
"""
import glob
import os
import re
import shutil
import subprocess
import sys
import tempfile

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
TARGET = os.path.join(ROOT, 'target')
SRC = os.path.join(ROOT, 'src/main/java')
STUBS = os.path.join(ROOT, 'stubs')


def classpath():
    out = os.path.join(TARGET, 'cp.txt')
    subprocess.run(['mvn', '-q', '-o', 'dependency:build-classpath', '-Dmdep.outputFile=' + out,
                    '-Dmdep.includeScope=compile'], cwd=ROOT, check=True)
    jars = [p for p in open(out).read().strip().split(':') if p.endswith('.jar')]
    return ':'.join([os.path.join(TARGET, 'classes')] + jars)


def sources():
    found = {}
    for root, prefix in ((SRC, ''), (STUBS, 'stubs/')):
        for base, dirs, files in os.walk(root):
            if prefix and base == root:
                dirs[:] = [d for d in dirs if d != 'server']  # the server stand-in is test code
            for name in files:
                if name.endswith(('.java', '.kt')):
                    path = os.path.join(base, name)
                    found[prefix + os.path.relpath(path, root)] = path
    return found


def rel_of(path, files):
    path = os.path.realpath(path)
    for rel, p in files.items():
        if os.path.realpath(p) == path:
            return rel
    return None


def javac(cp, java, out):
    generated = glob.glob(os.path.join(TARGET, 'generated-sources/r/**/*.java'), recursive=True)
    if not generated:
        raise SystemExit('no R in target/generated-sources/r: run mvn -o initialize first')
    argfile = os.path.join(out, 'files.txt')
    with open(argfile, 'w') as f:
        f.write('\n'.join(java + generated))
    classes = os.path.join(out, 'classes')
    shutil.rmtree(classes, ignore_errors=True)
    os.makedirs(classes)
    r = subprocess.run(['javac', '-nowarn', '-encoding', 'UTF-8', '--release', '17', '-proc:none',
                        '-Xmaxerrs', '100000', '-implicit:none', '-sourcepath', '',
                        '-cp', cp, '-d', classes, '@' + argfile], capture_output=True, text=True)
    bad = set()
    for line in r.stderr.splitlines():
        m = re.match(r'^(/[^:]+\.java):\d+: error:', line)
        if m:
            bad.add(m.group(1))
    if r.returncode != 0 and not bad:
        sys.stderr.write(r.stderr[-3000:])
        raise SystemExit('javac failed without a file error')
    return bad, classes


def kotlinc_cmd():
    jars = glob.glob(os.path.expanduser('~/.m2/repository/org/jetbrains/kotlin/kotlin-compiler-embeddable/2.2.10/*.jar'))
    deps = []
    for a in ('kotlin-stdlib', 'kotlin-script-runtime', 'kotlin-reflect', 'kotlin-daemon-embeddable'):
        deps += glob.glob(os.path.expanduser('~/.m2/repository/org/jetbrains/kotlin/%s/2.2.10/*.jar' % a))
    deps += glob.glob(os.path.expanduser('~/.m2/repository/org/jetbrains/kotlinx/kotlinx-coroutines-core-jvm/*/*.jar'))
    deps += glob.glob(os.path.expanduser('~/.m2/repository/org/jetbrains/intellij/deps/trove4j/*/*.jar'))
    deps += glob.glob(os.path.expanduser('~/.m2/repository/org/jetbrains/annotations/13.0/*.jar'))
    return ['java', '-cp', ':'.join(j for j in jars + deps if not j.endswith('-sources.jar')),
            'org.jetbrains.kotlin.cli.jvm.K2JVMCompiler']


def kotlinc(cp, kt, java_dir, out):
    classes = os.path.join(out, 'kt-classes')
    shutil.rmtree(classes, ignore_errors=True)
    r = subprocess.run(kotlinc_cmd() + ['-no-stdlib', '-jvm-target', '17', '-nowarn', '-cp', cp,
                                        '-d', classes, java_dir] + kt, capture_output=True, text=True, cwd=ROOT)
    bad = set()
    for line in r.stderr.splitlines():
        m = re.match(r'^(?:e: )?(?:file://)?([^:]+\.kt):\d+:\d+: error', line)
        if m:
            bad.add(os.path.join(ROOT, m.group(1)))
    if r.returncode != 0 and not bad:
        sys.stderr.write(r.stderr[-3000:])
        raise SystemExit('kotlinc failed without a file error')
    return bad, classes


def link_tree(paths, dest):
    shutil.rmtree(dest, ignore_errors=True)
    for p in paths:
        rel = os.path.relpath(p, SRC) if p.startswith(SRC) else os.path.relpath(p, STUBS)
        out = os.path.join(dest, rel)
        os.makedirs(os.path.dirname(out), exist_ok=True)
        os.symlink(p, out)


def collapse(left_out, files):
    """Names a folder instead of its files where every source in it is left out."""
    result = set(left_out)
    folders = sorted({os.path.dirname(r) for r in left_out}, key=lambda d: -d.count('/'))
    for d in folders:
        while d:
            inside = [r for r in files if r.startswith(d + '/')]
            if inside and all(r in left_out for r in inside):
                result = {r for r in result if not r.startswith(d + '/')} | {d}
                d = os.path.dirname(d)
            else:
                break
    return sorted(result)


def main():
    cp = classpath()
    pom_text = open(os.path.join(ROOT, 'pom.xml')).read()
    left_out_for_good = re.search(r'<left.out>(.*?)</left.out>', pom_text, re.S).group(1).split()
    files = {r: p for r, p in sources().items()
             if not any(r == s or r.startswith(s + '/') for s in left_out_for_good)}
    java = {r: p for r, p in files.items() if r.endswith('.java')}
    kt = {r: p for r, p in files.items() if r.endswith('.kt')}
    out = tempfile.mkdtemp(prefix='staged-')
    java_ok, kt_ok = set(java), set(kt)
    changed = True
    while changed:
        changed = False
        kt_classes = None
        link_tree([java[r] for r in java_ok], os.path.join(out, 'java'))
        while kt_ok:
            bad, kt_classes = kotlinc(cp, [kt[r] for r in sorted(kt_ok)], os.path.join(out, 'java'), out)
            bad_rel = {rel_of(b, kt) for b in bad}
            print('kotlinc: %d files, %d with errors' % (len(kt_ok), len(bad_rel)), flush=True)
            if not bad_rel:
                break
            kt_ok -= bad_rel
            kt_classes = None
        extra = (':' + kt_classes) if kt_ok and kt_classes else ''
        while True:
            bad, _ = javac(cp + extra, [java[r] for r in sorted(java_ok)], out)
            bad_rel = {rel_of(b, java) for b in bad}
            print('javac: %d files, %d with errors' % (len(java_ok), len(bad_rel)), flush=True)
            if not bad_rel:
                break
            java_ok -= bad_rel
            changed = bool(kt_ok)
    left_out = (set(java) - java_ok) | (set(kt) - kt_ok)
    staged = collapse(left_out, files)
    print('%d of %d files left out, listed as %d entries' % (len(left_out), len(files), len(staged)))
    if '--write' in sys.argv:
        pom = os.path.join(ROOT, 'pom.xml')
        text = open(pom).read()
        body = ''.join('            %s\n' % s for s in staged)
        text = re.sub(r'(<staged.list>\n).*?(        </staged.list>)', lambda m: m.group(1) + body + m.group(2),
                      text, flags=re.S)
        open(pom, 'w').write(text)
    else:
        print('\n'.join(staged))


if __name__ == '__main__':
    main()
