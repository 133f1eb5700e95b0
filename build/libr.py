"""Writes an R class for each library package, with the ids that aapt gave in its R.txt."""
import os, re, sys

app_symbols, out = sys.argv[1], sys.argv[2]
ids = {}
for line in open(app_symbols):
    kind, type_, name, value = line.rstrip('\n').split(' ', 3)
    ids[type_, name] = value

for lib in sys.argv[3:]:
    package = re.search(r'package="([^"]+)"', open(os.path.join(lib, 'AndroidManifest.xml')).read()).group(1)
    types = {}
    for line in open(os.path.join(lib, 'R.txt')):
        kind, type_, name, _ = line.rstrip('\n').split(' ', 3)
        value = ids.get((type_, name)) or ids.get((type_, name.replace('_android_', '_'))) or '0'
        types.setdefault(type_, []).append(f'        public static final {kind} {name} = {value};\n')
    path = os.path.join(out, *package.split('.'))
    os.makedirs(path, exist_ok=True)
    with open(os.path.join(path, 'R.java'), 'w') as f:
        f.write(f'package {package};\n\npublic final class R {{\n')
        for type_, fields in types.items():
            f.write(f'    public static final class {type_} {{\n{"".join(fields)}    }}\n')
        f.write('}\n')
