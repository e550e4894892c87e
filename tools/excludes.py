#!/usr/bin/env python3
"""Compile billing/*.kt with kotlinc, then src/main/java + stubs + generated R with javac (into /tmp, never target/); drop files
with errors, round after round, until the rest compiles.
  excludes.py                 list the first-commit files that stay out, and a summary
  excludes.py --show REGEX    also print the errors (from the round where each file first failed)
                              of every file whose path matches REGEX (stubs included)
  excludes.py --write         write the list into pom.xml
Inputs: /tmp/cp.txt (`mvn dependency:build-classpath -Dmdep.outputFile=/tmp/cp.txt`) and
/tmp/kc-cp.txt (class path of org.jetbrains.kotlin:kotlin-compiler 2.1.0 and its dependencies).
Stub files with errors are dropped too (so that one half-written stand-in doesn't stop the rest),
but they are reported, and the exit code is 2 then."""
import os, re, subprocess, sys, glob, collections
args = sys.argv[1:]
root = os.environ.get('FP_ROOT', os.path.dirname(os.path.dirname(os.path.abspath(__file__))))
show = None
if '--show' in args: show = re.compile(args[args.index('--show') + 1])
os.chdir(root)
cp = open('/tmp/cp.txt').read().strip()
main = sorted(glob.glob('src/main/java/**/*.java', recursive=True))
out = '/tmp/fp-' + str(os.getpid())
os.makedirs(out + '-r', exist_ok=True)
subprocess.run(['aapt', 'package', '-f', '-m', '--auto-add-overlay', '-J', out + '-r', '-M', 'src/main/AndroidManifest.xml', '-S', 'src/main/res', '-I', '/usr/share/android-framework-res/framework-res.apk', '--extra-packages', 'app:app.res:app.core:app.level.map:app.cache.loader:app.game.board:com.zalnonex.match'], check=True)
stubs = sorted(glob.glob('stubs/**/*.java', recursive=True)) + sorted(glob.glob(out + '-r/**/*.java', recursive=True))
kt = out + '-kt'
k = subprocess.run(['java', '-cp', open('/tmp/kc-cp.txt').read().strip(), 'org.jetbrains.kotlin.cli.jvm.K2JVMCompiler', '-no-stdlib', '-no-reflect', '-nowarn', '-jvm-target', '17', '-cp', cp, '-d', kt] + sorted(glob.glob('src/main/java/billing/*.kt')) + ['src/main/java', 'stubs'], capture_output=True, text=True)
if k.returncode == 0: cp += ':' + kt
else: print('KOTLIN (billing/*.kt) DOES NOT COMPILE:\n' + k.stderr[:3000], file=sys.stderr)
active = set(main) | set(stubs)
errs = {}
rnd = 0
while True:
    rnd += 1
    files = sorted(active)
    open(out + '.args', 'w').write('\n'.join(files))
    r = subprocess.run(['javac', '-nowarn', '-Xmaxerrs', '1000000', '-proc:none', '--release', '17', '-encoding', 'UTF-8', '-d', out, '-cp', cp, '@' + out + '.args'], capture_output=True, text=True)
    bad = collections.defaultdict(list)
    cur = None
    for line in r.stderr.splitlines():
        m = re.match(r'^(\S+\.java):\d+: error', line)
        if m: cur = m.group(1); bad[cur].append(line)
        elif cur and not re.match(r'^\d+ errors?$', line) and not line.startswith('Note:'): bad[cur].append(line)
    for f, l in bad.items(): errs.setdefault(f, (rnd, l))
    print(f'round {rnd}: {len(active)} files, {len(bad)} with errors', file=sys.stderr)
    if not bad: break
    active -= set(bad)
subprocess.run(['rm', '-rf', out, kt, out + '-r', out + '.args'])
excl = sorted(set(main) - active)
badstubs = sorted(set(stubs) - active)
if show:
    for f in sorted(errs):
        if show.search(f):
            print(f'== {f} (round {errs[f][0]})'); print('\n'.join(errs[f][1][:200]))
print(f'in build: {len(set(main) & active)} of {len(main)} first-commit files; stub files with errors: {len(badstubs)}', file=sys.stderr)
for b in badstubs: print('  STUB WITH ERRORS (round %d): %s' % (errs[b][0], b), file=sys.stderr)
lines = [f'            <exclude>{p[len("src/main/java/"):]}</exclude>' for p in excl]
if '--write' in args:
    if badstubs and '--drop-bad-stubs' in args and 'FP_ROOT' in os.environ:
        for b in badstubs: os.remove(b)
        print(f'dropped {len(badstubs)} stub files with errors from {root}', file=sys.stderr); badstubs = []
    if badstubs: sys.exit('not written: stub files have errors')
    pom = open('pom.xml').read()
    pom = re.sub(r'(<!-- EXCLUDES-BEGIN -->\n).*?(\s*<!-- EXCLUDES-END -->)', lambda m: m.group(1) + '\n'.join(lines) + m.group(2), pom, flags=re.S)
    open('pom.xml', 'w').write(pom)
elif not show:
    print('\n'.join(excl))
sys.exit(2 if badstubs else 0)
